// Stand-in for the interstitial load callback: b(ad) on load, a(error) on failure.
package c.c.b.a.a.w;

import c.c.b.a.a.k;

public abstract class b_2 {
    public abstract void b(Object interstitialAd);

    public abstract void a(k error);
}
