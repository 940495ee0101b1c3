/*
 * Extends c_2 so that its e callback makes adView visible, but only while the preference store
 * reports that ads are not removed. Otherwise the view's visibility is left as it was.
 */
package app.location;

import android.view.View;

import c.c.b.a.a.c_2;
import c.c.b.a.a.h;

import app.maps.PreferenceStore;

public class OfflineAdFallback extends c_2 {
    public h adView;
    public PreferenceStore preferences;

    public OfflineAdFallback(h adView, PreferenceStore preferences) {
        this.adView = adView;
        this.preferences = preferences;
    }

    @Override
    public void e() {
        if (!preferences.isAdsRemoved()) {
            adView.setVisibility(View.VISIBLE);
        }
    }
}
