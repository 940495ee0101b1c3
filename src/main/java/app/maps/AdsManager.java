/*
 * Holds the banner view, the most recently loaded interstitial and the preference store for one
 * context, and starts the mobile ads SDK when constructed. The setup runs under the settings
 * manager's lock. showInterstitial needs an Activity context and shows a stored interstitial at
 * most once.
 */
package app.maps;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import c.c.b.a.a.v.a.k2;
import c.c.b.a.a.v.a.l2;
import c.c.b.a.a.v.a.n2;
import c.c.b.a.h.a.cv;
import c.c.b.a.h.a.f40;
import c.c.b.a.h.a.jt;
import c.c.b.a.h.a.ld0;
import c.c.b.a.h.a.rt;
import c.c.b.a.h.a.xd0;

import java.util.Objects;

public class AdsManager {
    public c.c.b.a.a.h adView;
    public Context context;
    public c.c.b.a.a.w.a_2 interstitial;
    public PreferenceStore preferences;

    @SuppressLint("MissingPermission")
    public AdsManager(Context context, PreferenceStore prefs) {
        this.context = context;
        this.preferences = prefs;

        // One-time initialization of the mobile ads SDK
        n2 settingManager = n2.a();
        synchronized (settingManager.b) {
            if (!settingManager.d && !settingManager.e) {
                // d is set before any work, so another AdsManager built while d stays true skips
                // the whole block, even if the setup below fails.
                settingManager.d = true;
                try {
                    settingManager.d(context);
                    settingManager.c_4.l1(new f40());
                    Objects.requireNonNull(settingManager.f);
                    Objects.requireNonNull(settingManager.f);
                } catch (RemoteException e) {
                    xd0.h("MobileAdsSettingManager initialization failed", e);
                }
                // There are three exits. When the first pair of checks passes, the remaining setup
                // is queued on ld0.a; when the second pair passes, it is queued on ld0.b; in both
                // cases the constructor returns at once. Otherwise, setup runs synchronously on
                // the calling thread.
                rt.c(context);
                if ((Boolean) cv.a.e()) {
                    jt flag = rt.F7;
                    if ((Boolean) c.c.b.a.a.v.a.q.d.c.a(flag)) {
                        xd0.b("Initializing on bg thread");
                        ld0.a.execute(new k2(settingManager, context, null));
                        return;
                    }
                }
                if ((Boolean) cv.b.e()) {
                    jt flag = rt.F7;
                    if ((Boolean) c.c.b.a.a.v.a.q.d.c.a(flag)) {
                        ld0.b.execute(new l2(settingManager, context, null));
                        return;
                    }
                }
                xd0.b("Initializing on calling thread");
                settingManager.c(context, null, null);
            }
        }
    }

    public void showInterstitial() {
        // Nothing happens until InterstitialCallback has stored an interstitial, or once ads are
        // removed. Clearing the reference after showing means the same interstitial cannot be
        // shown twice.
        if (interstitial != null && !preferences.isAdsRemoved()) {
            interstitial.d((Activity) context);
            interstitial = null;
        }
    }
}
