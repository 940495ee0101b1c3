/*
 * Robolectric tests of the main screen's banner and interstitial ads and of removing ads through a
 * purchase. They tell whether a banner loaded from its single child view, feed hand-made Purchase
 * JSON and g objects to the billing manager's purchase listener, and check that the remove_ads
 * preference, the remove-ads menu item and the banner visibility always change together.
 */
package cytevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.location.OfflineAdFallback;
import app.maps.AdSizeUpdater;
import app.maps.InAppBilling;
import c.a.a.a.g;
import c.a.a.a.w;
import com.android.billingclient.api.Purchase;
import cytevan.activities.MainActivity;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import studios.applab.mygpstrails.R;

/** Screen 320 x 560 dp at density 2: the banner height cap is 15% of 560 dp = 84 dp. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h560dp-xhdpi")
public class AdsBillingTest extends MainScreenHarness {

    /**
     * Counts the banner as loaded only when its frame holds exactly one child and that child reads
     * "Ad"; the cast throws if the child is not a TextView.
     */
    private static boolean loaded(View banner) {
        ViewGroup frame = (ViewGroup) banner;
        return frame.getChildCount() == 1 && "Ad".equals(((TextView) frame.getChildAt(0)).getText().toString());
    }

    /**
     * Wraps minimal purchase JSON in a one-item list: a fixed token plus the given purchaseState
     * and acknowledged flag, so purchase(4, true) gives state 4 with acknowledged true.
     */
    private static List<Purchase> purchase(int state, boolean acknowledged) throws Exception {
        return Collections.singletonList(new Purchase("{\"purchaseToken\":\"tok\",\"purchaseState\":" + state
                + ",\"acknowledged\":" + acknowledged + "}"));
    }

    /**
     * Builds a g with only its a field set to the given code; the tests pass 1 and 7 here and w.i
     * where no code is built.
     */
    private static g result(int code) {
        g result = new g();
        result.a = code;
        return result;
    }

    private boolean adsRemoved() {
        return activity.preferences.preferences.getBoolean("remove_ads", false);
    }

    /**
     * Checks the three effects in one place: the stored flag, the menu item visible only while ads
     * remain, and the banner GONE once they are removed.
     */
    private void assertAds(boolean removed) {
        assertEquals(removed, adsRemoved());
        assertEquals(!removed, activity.removeAdsItem.isVisible());
        assertEquals(removed ? View.GONE : View.VISIBLE, activity.adManager.adView.getVisibility());
    }

    @Test
    public void bannerIsSizedFromItsContainerLoadedAndFollowsPauseAndResume() {
        ViewGroup container = activity.findViewById(R.id.fl_banner_ad);
        View banner = activity.adManager.adView;
        assertSame(container, banner.getParent());
        // 640 px at density 2 = 320 dp wide, so 50 dp = 100 px high
        assertEquals(640, container.getWidth());
        assertEquals(640, banner.getWidth());
        assertEquals(100, banner.getHeight());
        assertTrue(loaded(banner));
        assertEquals(View.VISIBLE, banner.getVisibility());
        // While ads are still on, an interstitial is prepared; the purchase test below expects it
        // to be null after ads are removed.
        assertNotNull(activity.adManager.interstitial);

        // A screen paused before its banner is laid out gets the banner's load only when resumed.
        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class)
                .create().start().resume();
        // Pausing before the screen is made visible means the container is laid out while paused,
        // so the banner already has its 100 px height but no ad until resume.
        second.pause().visible();
        idle();
        View secondBanner = second.get().adManager.adView;
        assertEquals(100, secondBanner.getHeight());
        // Same 100 px height as the first banner, yet nothing loaded, which is what separates
        // layout from loading here.
        assertFalse(loaded(secondBanner));
        second.resume();
        idle();
        assertTrue(loaded(secondBanner));
        assertEquals(View.VISIBLE, secondBanner.getVisibility());
    }

    @Test
    public void adaptiveBannerHeightFollowsTheContainerWidthInDp() {
        // container width dp -> banner height dp: floor 50, the 68 band, the 468 and 728 ratios
        // (81 between 632 and 655), and the cap of 84
        int[][] cases = {{300, 50}, {480, 68}, {600, 77}, {640, 81}, {700, 84}};
        View banner = activity.adManager.adView;
        // Each case lays out a fresh box c[0] dp wide, doubled to px for density 2 with an
        // arbitrary height, and runs AdSizeUpdater on it; measuring the banner unconstrained then
        // shows the size it was given.
        for (int[] c : cases) {
            FrameLayout box = new FrameLayout(activity);
            box.layout(0, 0, c[0] * 2, 10);
            new AdSizeUpdater(activity.adManager, box, new c.c.b.a.a.e(new c.c.b.a.a.e.a_2())).run();
            int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            banner.measure(unspecified, unspecified);
            assertEquals(c[0] * 2, banner.getMeasuredWidth());
            // For 640 dp the box is 1280 px, and the banner must measure 1280 by 162 px, that is
            // 81 dp high.
            assertEquals("width " + c[0], c[1] * 2, banner.getMeasuredHeight());
        }
    }

    @Test
    public void withoutAStoreNothingIsBoughtUntilAnAcknowledgedPurchaseArrives() throws Exception {
        // With no store connection productDetails stays null, so neither the menu tap nor the
        // restore on resume starts anything or removes ads.
        assertNull(activity.billingManager.productDetails);
        shadowOf(activity).clickMenuItem(R.id.mi_remove_ads);
        controller.pause().resume(); // restores purchases
        idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertAds(false);

        // A state 1, acknowledged purchase delivered with w.i removes ads and also drops the
        // prepared interstitial.
        activity.billingManager.purchaseListener.a(w.i, purchase(1, true));
        idle();
        assertAds(true);
        assertNull(activity.adManager.interstitial);
    }

    @Test
    public void onlyCompletePurchasesOrAnAlreadyOwnedItemRemoveAds() throws Exception {
        InAppBilling billing = activity.billingManager;
        billing.purchaseListener.a(w.i, purchase(4, true)); // pending
        billing.purchaseListener.a(w.i, purchase(1, false)); // acknowledging needs the store
        billing.purchaseListener.a(result(1), purchase(1, true)); // user cancelled
        billing.purchaseListener.a(w.i, null);
        // One idle runs whatever the four calls posted, so a removal caused by any one of them
        // would show in assertAds.
        idle();
        assertAds(false);

        // Code 7 removes ads even with a null purchase list, unlike w.i with a null list just
        // above.
        billing.purchaseListener.a(result(7), null); // item already owned
        idle();
        assertAds(true);
        // a late banner load does not show it again
        new OfflineAdFallback(activity.adManager.adView, activity.preferences).e();
        assertEquals(View.GONE, activity.adManager.adView.getVisibility());
    }
}
