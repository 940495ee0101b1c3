/*
 * Holds the app's private "cytevan_preferences" file; InAppBilling and MapHelper write to it
 * through the public field, and isAdsRemoved reads the ad flag, false when unset.
 */
package app.maps;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {

    public SharedPreferences preferences;

    public PreferenceStore(Context context) {
        preferences = context.getSharedPreferences("cytevan_preferences", Context.MODE_PRIVATE);
    }

    public boolean isAdsRemoved() {
        return preferences.getBoolean("remove_ads", false);
    }

}
