package app.obremex.screencastesycastsharing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.obremex.screencastesycastsharing.oldAds.admob.Base_am_interstial_new;
import app.obremex.screencastesycastsharing.oldAds.admob.Base_am_native;
import app.obremex.screencastesycastsharing.oldAds.i.InterstialListner;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The screen ads of oldAds.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenAdsTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own set-up activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * failNextLoads is static and outlives a test. Failures a test leaves unused would make the
     * next test's loads fail, so it is reset to zero after every test.
     */
    @After
    public void loadsSucceedAgain() {
        AdRequest.failNextLoads = 0;
    }

    /**
     * Records which callback the interstitial made.
     */
    private static class Outcome implements InterstialListner {
        /**
         * Stays null until a callback fires; each callback overwrites it, so only the last one is
         * kept.
         */
        String what;

        @Override
        public void onAdFailedClick() {
            what = "failed";
        }

        @Override
        public void onAdCloseClick() {
            what = "closed";
        }

        @Override
        public void onAdInstallClick() {
            what = "install";
        }
    }

    @Test
    public void aLoadedInterstitialShowsAndReportsItsClose() {
        Base_am_interstial_new interstitial = new Base_am_interstial_new(activity);
        // Lets the load that the constructor is expected to start answer, so an ad is already
        // loaded when ShowInterstial is called.
        Hosts.idle();
        Outcome outcome = new Outcome();
        interstitial.ShowInterstial(outcome);
        Hosts.idle();
        assertEquals("closed", outcome.what);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aPendingInterstitialWaitsBehindTheProgressDialog() {
        Base_am_interstial_new interstitial = new Base_am_interstial_new(activity);
        Outcome outcome = new Outcome();
        // No idle before this call, so the load has not answered yet; the test expects a progress
        // dialog to cover the wait.
        interstitial.ShowInterstial(outcome);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Running the load's answer should both show the ad and close it, which dismisses the same
        // dialog.
        Hosts.idle();
        assertEquals("closed", outcome.what);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aFailedInterstitialReportsAtOnce() {
        // The single failure is used up by the load the constructor starts.
        AdRequest.failNextLoads = 1;
        Base_am_interstial_new interstitial = new Base_am_interstial_new(activity);
        Hosts.idle();
        Outcome outcome = new Outcome();
        interstitial.ShowInterstial(outcome);
        // Checked without idling: the already-failed load is expected to be reported inside
        // ShowInterstial itself.
        assertEquals("failed", outcome.what);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void nativeAdsFillTheContainerAndHideTheLoadingView() {
        RelativeLayout big = new RelativeLayout(activity);
        View loading = new View(activity);
        Base_am_native.showBig(activity, big, loading, null);
        RelativeLayout longer = new RelativeLayout(activity);
        // The loading-view argument here is a boolean, not a View, so this is a different overload
        // from the showBig call above.
        Base_am_native.showLong(activity, longer, true, null);
        Hosts.idle();
        assertEquals(View.GONE, loading.getVisibility());
        assertNotNull(big.findViewById(R.id.unified));
        assertEquals("Sponsored", ((TextView) longer.findViewById(R.id.ad_headline)).getText().toString());
    }

    @Test
    public void aFailedNativeAdHidesTheContainerOrTellsTheListener() {
        // Two failures cover both loads below. They answer in posting order, showLong's first,
        // then showBig's.
        AdRequest.failNextLoads = 2;
        RelativeLayout container = new RelativeLayout(activity);
        View loading = new View(activity);
        // Starts GONE so that the VISIBLE checked below proves the failure path showed it.
        loading.setVisibility(View.GONE);
        Base_am_native.showLong(activity, container, loading, null);
        boolean[] told = new boolean[1];
        RelativeLayout other = new RelativeLayout(activity);
        // With a listener, a failure is expected to reach the listener and leave the container
        // visible; the showLong call above passes null and expects the container hidden.
        Base_am_native.showBig(activity, other, null, () -> told[0] = true);
        Hosts.idle();
        assertEquals(View.INVISIBLE, container.getVisibility());
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertTrue(told[0]);
        assertEquals(View.VISIBLE, other.getVisibility());
    }

    @Test
    public void showNativeBigLoadsAnAdWhenThePrefetchFailed() {
        // The prefetch in the constructor takes the single failure, so the load ShowNativeBig has
        // to start itself succeeds.
        AdRequest.failNextLoads = 1;
        Base_am_native ads = new Base_am_native(activity);
        Hosts.idle();
        RelativeLayout container = new RelativeLayout(activity);
        ads.ShowNativeBig(container);
        // Hidden while the replacement load is pending, then shown once it answers.
        assertEquals(View.INVISIBLE, container.getVisibility());
        Hosts.idle();
        assertEquals(View.VISIBLE, container.getVisibility());
        assertNotNull(container.findViewById(R.id.unified));
    }

    @Test
    public void missingAssetsAreHidden() {
        UnifiedNativeAd[] loaded = new UnifiedNativeAd[1];
        new AdLoader.Builder(activity, "id").forUnifiedNativeAd(ad -> loaded[0] = ad).build()
                .loadAd(new AdRequest.Builder().build());
        Hosts.idle();
        // Only the headline is set; body, call to action and icon are null, to check how missing
        // assets are handled.
        UnifiedNativeAd bare = new UnifiedNativeAd() {
            public String getHeadline() {
                return "Headline";
            }

            public String getBody() {
                return null;
            }

            public String getCallToAction() {
                return null;
            }

            public NativeAd.Image getIcon() {
                return null;
            }

            public VideoController getVideoController() {
                return loaded[0].getVideoController();
            }
        };
        UnifiedNativeAdView view = LayoutInflater.from(activity).inflate(R.layout.ad_unified_big, null).findViewById(R.id.unified);
        Base_am_native.populateAppInstallAdViewMedia(bare, view);
        assertEquals("Headline", ((TextView) view.getHeadlineView()).getText().toString());
        // A missing body or call to action is expected to keep its space (INVISIBLE), while a
        // missing icon is removed from the layout (GONE).
        assertEquals(View.INVISIBLE, view.getBodyView().getVisibility());
        assertEquals(View.INVISIBLE, view.getCallToActionView().getVisibility());
        assertEquals(View.GONE, view.getIconView().getVisibility());
        assertTrue(view.getIconView() instanceof ImageView);
    }
}
