/*
 * Button listener for a ConfirmDialog. It dismisses the dialog and opens the system location
 * settings screen, starting that activity from the LocationHelper's context.
 */
package app.maps;

import android.content.DialogInterface;
import android.content.Intent;

import app.dialogs.ConfirmDialog;

public final class LocationSettingsListener implements DialogInterface.OnClickListener {
    public final LocationHelper locationHelper;
    public final ConfirmDialog dialog;

    public LocationSettingsListener(LocationHelper locationHelper, ConfirmDialog dialog) {
        this.locationHelper = locationHelper;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The prompt is closed first, so it is not left open behind the settings screen.
        dialog.dismiss();
        // Open the system location settings
        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        locationHelper.context.startActivity(intent);
    }
}
