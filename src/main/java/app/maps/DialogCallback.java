/*
 * Passes a map snapshot on to MapHelper.MapCallback: when a bitmap arrives, the progress dialog is
 * dismissed first and the bitmap is then forwarded to the callback.
 */
package app.maps;

import android.app.ProgressDialog;
import android.graphics.Bitmap;

public class DialogCallback implements c.c.b.a.i.b_2.a_2 {

    public final ProgressDialog dialog;
    public final MapHelper.MapCallback callback;

    public DialogCallback(MapHelper mapHelper, ProgressDialog dialog, MapHelper.MapCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void a(Bitmap bitmap) {
        dialog.dismiss();
        callback.onSnapshotTaken(bitmap);
    }
}
