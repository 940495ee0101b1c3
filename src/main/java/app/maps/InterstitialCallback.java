/*
 * Keeps AdsManager.interstitial current: b stores the received object cast to a_2, and a sets it
 * to null, so showInterstitial then does nothing.
 */
package app.maps;

public class InterstitialCallback extends c.c.b.a.a.w.b_2 {
    public final AdsManager ads;

    public InterstitialCallback(AdsManager ads) {
        this.ads = ads;
    }

    @Override
    public void b(Object interstitialAd) {
        ads.interstitial = (c.c.b.a.a.w.a_2) interstitialAd;
    }

    @Override
    public void a(c.c.b.a.a.k error) {
        ads.interstitial = null;
    }
}
