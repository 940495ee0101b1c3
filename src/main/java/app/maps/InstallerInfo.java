/*
 * Records which installer put this app on the device, reduced to "google_play" for the Play Store
 * package and null for any other or absent installer.
 */
package app.maps;

import android.content.Context;
import android.content.pm.PackageManager;

public class InstallerInfo {

    public Context context;
    public String installerPackageName;
    public String packageName;
    public PackageManager packageManager;

    public InstallerInfo(Context context) {
        this.context = context;

        packageName = context.getPackageName();
        packageManager = context.getPackageManager();
        String installerPackageName = packageManager.getInstallerPackageName(packageName);

        // Example: installer "com.android.vending" gives "google_play"; an install with no
        // recorded installer gives null.
        this.installerPackageName = (installerPackageName != null && installerPackageName.equals("com.android.vending")) ? "google_play" : null;
    }
}
