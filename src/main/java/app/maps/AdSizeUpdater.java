/*
 * A Runnable that derives a banner size from its container's width and the screen size, sets that
 * size on the host's adView and then loads adRequest into it. It reads getWidth, which is zero
 * before layout, so it should run once the container has been measured.
 */
package app.maps;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;

public final class AdSizeUpdater implements Runnable {
    public final AdsManager host;
    public final ViewGroup container;
    public final c.c.b.a.a.e adRequest;

    public AdSizeUpdater(AdsManager host, ViewGroup container, c.c.b.a.a.e adRequest) {
        this.host = host;
        this.container = container;
        this.adRequest = adRequest;
    }

    // Sizes the banner to the container width, then loads it
    @Override
    public final void run() {
        Display display = ((b.b.c.j) host.context).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = container.getWidth();
        float density = outMetrics.density;
        // Converts the container width from pixels to dp, truncating. For example, 1080 px at
        // density 2.625 gives 411.
        int adWidth = (int) (widthPixels / density);
        Context context = host.context;
        c.c.b.a.a.f adSize = c.c.b.a.a.f.i;
        int screenDp = -1;
        Resources resources;
        DisplayMetrics displayMetrics;
        Configuration config;
        if (context != null
                && (resources = (context.getApplicationContext() != null ? context.getApplicationContext() : context).getResources()) != null
                && (displayMetrics = resources.getDisplayMetrics()) != null
                && (config = resources.getConfiguration()) != null) {
            int screenPixels = config.orientation == config.orientation ? displayMetrics.heightPixels : displayMetrics.widthPixels;
            screenDp = Math.round(screenPixels / displayMetrics.density);
        }
        // The value stays -1 when the context, resources, display metrics or configuration is
        // null. In that case the fixed f.q value replaces a computed size.
        if (screenDp == -1) {
            adSize = c.c.b.a.a.f.q;
        } else {
            // The height follows the width bands, is then capped at 15% of screenDp (never above
            // 90) and is floored at 50. For example, adWidth 411 gives round(411/320*50)=64;
            // screenDp 800 caps at min(90,120)=90, so 64 is kept. A zero width ends at 50.
            int maxHeight = Math.min(90, Math.round(screenDp * 0.15F));
            int adHeight = adWidth > 655 ? Math.round(adWidth / 728.0F * 90.0F) : (adWidth > 632 ? 81 : (adWidth > 526 ? Math.round(adWidth / 468.0F * 60.0F) : (adWidth > 432 ? 68 : Math.round(adWidth / 320.0F * 50.0F))));
            int clampedHeight = Math.max(Math.min(adHeight, maxHeight), 50);
            adSize = new c.c.b.a.a.f(adWidth, clampedHeight);
        }
        adSize.d = true;
        host.adView.setAdSize(adSize);
        host.adView.a(adRequest);
    }
}
