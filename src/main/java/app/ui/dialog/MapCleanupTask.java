/*
 * Runnable bound to a MainActivity. It hides removeAdsItem; if the AdsManager has an adView, it
 * calls N() on the k0 in the view's c_4.i and sets the view to GONE. It clears interstitial
 * whether or not an adView existed.
 */
package app.ui.dialog;

import android.os.RemoteException;
import android.view.View;

import c.c.b.a.a.j;
import c.c.b.a.a.v.a.h2;
import c.c.b.a.a.v.a.k0;
import c.c.b.a.h.a.xd0;

import app.maps.AdsManager;

import java.util.Objects;

import cytevan.activities.MainActivity;

public final class MapCleanupTask implements Runnable {

    @Override
    public final void run() {
		
	activity.removeAdsItem.setVisible(false);

	// Tear down the banner ad view and drop the interstitial
	AdsManager adsManager = activity.adManager;
	j adView = adsManager.adView;
	if (adView != null) {
	    h2 remote = adView.c_4;
	    Objects.requireNonNull(remote);

	    // A RemoteException from N() is logged through xd0.i, not rethrown, so the view is still
	    // hidden.
	    try {
		k0 callback = remote.i;
		if (callback != null) {
		    callback.N();
		}
	    } catch (RemoteException e) {
		xd0.i("#007 Could not call remote method.", e);
	    }

	    adsManager.adView.setVisibility(View.GONE);
	}

	adsManager.interstitial = null;
    }
    
    public MapCleanupTask(MainActivity activity) {
	this.activity = activity;
    }
    
    public final MainActivity activity;
}
