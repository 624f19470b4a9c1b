/*
 * Tests the ad rotation under Robolectric. Each test starts from the remote config that Hosts
 * caches in Prefernces, may edit its percentages, and drives the banner, native and interstitial
 * helpers, with Hosts.idle letting their loads finish. The rotation position is kept in
 * preferences, so the order of load calls within a test decides which network each container gets.
 * AdRequest.failNextLoads is read as the count of loads that will still fail: tests set it to
 * force failures and read it back to count attempts.
 */
package app.obremex.screencastesycastsharing;

import static app.obremex.screencastesycastsharing.adsModule.data.AdType.ADMOB;
import static app.obremex.screencastesycastsharing.adsModule.data.AdType.FACEBOOK;
import static app.obremex.screencastesycastsharing.adsModule.data.AdType.UNITY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import app.obremex.screencastesycastsharing.adsModule.Main.BannerUtil;
import app.obremex.screencastesycastsharing.adsModule.Main.InterstitialAdUtil;
import app.obremex.screencastesycastsharing.adsModule.Main.NativeBigUtil;
import app.obremex.screencastesycastsharing.adsModule.Main.NativeLongUtil;
import app.obremex.screencastesycastsharing.adsModule.config.RemoteDatas;
import app.obremex.screencastesycastsharing.adsModule.data.Constant;
import app.obremex.screencastesycastsharing.adsModule.data.Prefernces;
import app.obremex.screencastesycastsharing.adsModule.googleads.abInterstitial;
import app.obremex.screencastesycastsharing.adsModule.interfaces.adInterstitialListener;
import app.obremex.screencastesycastsharing.adsModule.model.Response;

import com.google.android.gms.ads.AdRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The ad rotation module. The in-app update check needs the Play Store, so no
 * test runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class AdRotationTest {
    private Activity activity;

    @Before
    public void cacheRemoteConfig() {
        // Must run before any RemoteDatas or helper is used; setPercentages reads this cached
        // Response and fails without it.
        Hosts.loadRemoteConfig();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void loadsSucceedAgain() {
        // failNextLoads is static, so a leftover count would make the next test's loads fail.
        AdRequest.failNextLoads = 0;
    }

    /**
     * Rewrites the three percentages in the cached Response and saves it under the same key. A
     * RemoteDatas made earlier still sees the change, as percentagesGiveTheRotation relies on.
     */
    private void setPercentages(String admob, String facebook, String unity) {
        Prefernces prefernces = new Prefernces(activity);
        Response response = prefernces.getObject(Constant.REMOTE, Response.class);
        response.getRemoteData().getAdmob().setPercentages(admob);
        response.getRemoteData().getFacebook().setPercentages(facebook);
        response.getRemoteData().getUnity().setPercentages(unity);
        prefernces.putObject(Constant.REMOTE, response);
    }

    @Test
    public void percentagesGiveTheRotation() {
        RemoteDatas remoteDatas = new RemoteDatas(activity);
        // With the cached defaults the rotation has ten slots: five AdMob, three Facebook and two
        // Unity, taken in network order while each still has slots left.
        assertEquals(Arrays.asList(ADMOB, FACEBOOK, UNITY, ADMOB, FACEBOOK, UNITY, ADMOB, FACEBOOK, ADMOB, ADMOB),
                remoteDatas.getAdsTypeWithPercentages());
        setPercentages("0", "45", "100");
        // 0, 45 and 100 give no AdMob, four Facebook and six Unity slots, still ten in all.
        assertEquals(Arrays.asList(FACEBOOK, UNITY, FACEBOOK, UNITY, FACEBOOK, UNITY, FACEBOOK, UNITY, UNITY, UNITY),
                remoteDatas.getAdsTypeWithPercentages());
        setPercentages("9", "9", "9");
        // 9 each gives no slot for any network, so the rotation can be empty.
        assertTrue(remoteDatas.getAdsTypeWithPercentages().isEmpty());
    }

    @Test
    public void theCurrentAdWalksTheRotationAndWraps() {
        RemoteDatas remoteDatas = new RemoteDatas(activity);
        List<Object> walked = new ArrayList<>();
        // Eleven calls: one full pass over the ten slots and one more.
        for (int i = 0; i < 11; i++) {
            walked.add(remoteDatas.getCurrentAd());
        }
        assertEquals(remoteDatas.getAdsTypeWithPercentages(), walked.subList(0, 10));
        // The eleventh call wraps to slot 0, and the stored index then points at slot 1, the next
        // one to serve.
        assertEquals(ADMOB, walked.get(10));
        assertEquals(1, new Prefernces(activity).getInt("current_index"));
    }

    @Test
    public void bannersFollowTheRotationAndAnAdmobFailureRetries() {
        RelativeLayout admob = new RelativeLayout(activity);
        RelativeLayout facebook = new RelativeLayout(activity);
        RelativeLayout unity = new RelativeLayout(activity);
        // Each load takes the next slot: 0 AdMob, 1 Facebook, 2 Unity.
        BannerUtil.loadBanner(activity, admob);
        BannerUtil.loadBanner(activity, facebook);
        BannerUtil.loadBanner(activity, unity);
        Hosts.idle();
        assertTrue(admob.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        assertTrue(facebook.getChildAt(0) instanceof com.facebook.ads.AdView);
        // A Unity slot puts nothing into a banner container.
        assertEquals(0, unity.getChildCount());

        // Slot 3 is AdMob, and its single load fails.
        AdRequest.failNextLoads = 1;
        RelativeLayout retried = new RelativeLayout(activity);
        BannerUtil.loadBanner(activity, retried);
        Hosts.idle();
        // The retry reads the next type of the rotation: Facebook.
        assertTrue(retried.getChildAt(0) instanceof com.facebook.ads.AdView);
    }

    @Test
    public void interstitialsFollowTheRotation() {
        InterstitialAdUtil util = new InterstitialAdUtil(activity);
        // Lets any work the constructor started finish before the first show.
        Hosts.idle();
        List<String> outcomes = new ArrayList<>();
        InterstitialAdUtil.Callback callback = new InterstitialAdUtil.Callback() {
            @Override
            public void OnClose() {
                outcomes.add("closed");
            }

            @Override
            public void OnFailed() {
                outcomes.add("failed");
            }
        };
        // Three shows take AdMob, Facebook and Unity in turn.
        for (int i = 0; i < 3; i++) {
            util.showInterstitial(callback);
            Hosts.idle();
        }
        // AdMob and Facebook close; Unity shows nothing and goes on at once.
        assertEquals(Arrays.asList("closed", "closed", "closed"), outcomes);
    }

    @Test
    public void anAdmobInterstitialIsRequestedAgainAfterItWasShown() {
        abInterstitial interstitial = new abInterstitial(activity, "id");
        Hosts.idle();
        List<String> outcomes = new ArrayList<>();
        adInterstitialListener listener = new adInterstitialListener() {
            @Override
            public void onAdFailed() {
                outcomes.add("failed");
            }

            @Override
            public void onAdClosed() {
                outcomes.add("closed");
            }
        };
        interstitial.showAd(listener);
        Hosts.idle();
        // The second show needs a new ad, since the first one was already shown.
        interstitial.showAd(listener);
        Hosts.idle();
        assertEquals(Arrays.asList("closed", "closed"), outcomes);
        // No progress dialog is left on screen after the second show.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void failedLoadsRetryOnceThroughTheRotationAtMost() {
        // With AdMob at 100, every slot is AdMob, so every attempt is an AdMob load and fails.
        setPercentages("100", "0", "0");
        AdRequest.failNextLoads = 100;
        BannerUtil.loadBanner(activity, new RelativeLayout(activity));
        Hosts.idle();
        // Each helper gives up after ten failed attempts, one per rotation slot, so each call
        // lowers the count by ten.
        assertEquals(90, AdRequest.failNextLoads);
        NativeBigUtil.loadNative(activity, new RelativeLayout(activity), null);
        Hosts.idle();
        assertEquals(80, AdRequest.failNextLoads);
        NativeLongUtil.loadNative(activity, new RelativeLayout(activity), null);
        Hosts.idle();
        assertEquals(70, AdRequest.failNextLoads);
    }

    @Test
    public void nativeAdsFollowTheRotation() {
        RelativeLayout[] containers = new RelativeLayout[4];
        View progress = new View(activity);
        for (int i = 0; i < 4; i++) {
            containers[i] = new RelativeLayout(activity);
        }
        // The three calls take slots 0 to 2 (AdMob, Facebook, Unity); the big and long helpers
        // share one rotation.
        NativeBigUtil.loadNative(activity, containers[0], progress);
        NativeLongUtil.loadNative(activity, containers[1], null);
        NativeBigUtil.loadNative(activity, containers[2], null);
        Hosts.idle();
        assertNotNull(containers[0].findViewById(R.id.unified));
        // The progress view passed with the AdMob ad is hidden once the ad is in place.
        assertEquals(View.GONE, progress.getVisibility());
        assertTrue(containers[1].getChildCount() > 0);
        // The Facebook template has no R.id.unified view, which tells it apart from the AdMob
        // layout.
        assertNull(containers[1].findViewById(R.id.unified));
        // Unity fills no native container.
        assertEquals(0, containers[2].getChildCount());
        NativeLongUtil.loadNative(activity, containers[3], null);
        Hosts.idle();
        // Slot 3 is AdMob again, now in the long layout, found by its headline view.
        assertNotNull(containers[3].findViewById(R.id.ad_headline));
    }
}
