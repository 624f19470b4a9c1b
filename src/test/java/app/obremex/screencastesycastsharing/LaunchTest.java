/*
 * Tests the app's launch path under Robolectric: the application's startup of the ad and analytics
 * libraries, SplashActivity's permission request and its choice of next screen, and
 * RemoteConfiguration's handling of a failed fetch and a malformed payload. Each test first calls
 * Hosts.startProviders so Firebase comes up fresh, then builds an activity and waits through Hosts
 * for what it starts, requests or reports. The config cached in Prefernces under Constant.REMOTE
 * is shared between the splash and the tests, which read it and, in one case, rewrite it before
 * the splash moves on.
 */
package app.obremex.screencastesycastsharing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import app.obremex.screencastesycastsharing.adsModule.config.RemoteConfiguration;
import app.obremex.screencastesycastsharing.adsModule.data.Constant;
import app.obremex.screencastesycastsharing.adsModule.data.Prefernces;
import app.obremex.screencastesycastsharing.adsModule.model.Response;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.yandex.metrica.YandexMetrica;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * MyApp and SplashActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * The permissions the splash asks for, in the order the request is asserted against; one test
     * grants them all up front so no request is made.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CHANGE_WIFI_STATE,
            Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_NETWORK_STATE};

    @Test
    public void appStartsTheAudienceNetworkAndActivatesAppMetrica() {
        // The application object already exists when the test runs, so these checks read only what
        // its startup left behind: the Audience Network initialised for this app, and the config
        // AppMetrica was activated with and the application it tracks.
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(AudienceNetworkAds.isInitialized(app));
        assertEquals("YOUR_APPMETRICA_API_KEY", YandexMetrica.activatedConfig.apiKey);
        assertEquals("1.3", YandexMetrica.activatedConfig.appVersion);
        assertTrue(YandexMetrica.activatedConfig.crashReporting);
        assertSame(app, YandexMetrica.trackedApplication);
    }

    @Test
    public void grantedPermissionsGoStraightToStartActivity() {
        // Granting before the activity is built means the splash finds every permission held, so
        // it never opens the system dialog, which the null last request below confirms.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        Hosts.startProviders();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Hosts.started runs the looper until the splash starts something other than the
        // permission dialog, here StartActivity.
        assertEquals(StartActivity.class.getName(), Hosts.started(splash).getComponent().getClassName());
        assertNull(shadowOf(splash).getLastRequestedPermission());
        assertTrue(splash.isFinishing());
        // No server answers in the test, so the cached config holds the defaults, whose
        // availability is "0"; reading it back shows the splash cached it before moving on.
        assertEquals("0", new Prefernces(splash).getObject(Constant.REMOTE, Response.class)
                .getRemoteData().getAppAvailability());
    }

    @Test
    public void permissionsAreRequestedAndOnceGrantedTheOptionalAppOpens() {
        Hosts.startProviders();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // await runs the main looper until a request is recorded, so the test does not depend on
        // when in the splash's flow the request is made.
        ShadowActivity.PermissionsRequest request = Hosts.await(() -> shadowOf(splash).getLastRequestedPermission());
        assertEquals(12, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        // Only the system's permission dialog has opened.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());
        // Null here shows the splash starts nothing more until the user answers.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // The cached config now says the app is unavailable.
        Prefernces prefernces = new Prefernces(splash);
        Response response = prefernces.getObject(Constant.REMOTE, Response.class);
        // Setting availability to "1" before the grant is what sends the splash to AppActivity
        // rather than to StartActivity.
        response.getRemoteData().setAppAvailability("1");
        prefernces.putObject(Constant.REMOTE, response);

        // Hosts.started first grants the pending request through grantRequested and delivers the
        // result, then skips the dialog intent and returns the next real start.
        assertEquals(AppActivity.class.getName(), Hosts.started(splash).getComponent().getClassName());
    }

    @Test
    public void deniedPermissionsAreNotAskedForAgainAndTheAppGoesOn() {
        Hosts.startProviders();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = Hosts.await(() -> shadowOf(splash).getLastRequestedPermission());
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // The denial is delivered by hand, outside Hosts, so every entry comes back
        // PERMISSION_DENIED.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        // assertSame shows the denial caused no second request: the last recorded request is still
        // the same object.
        assertSame(request, shadowOf(splash).getLastRequestedPermission());
        // A loop of its own instead of Hosts.started, because started would call grantRequested
        // and grant this still-unanswered request.
        Intent next = Hosts.await(() -> {
            Intent intent = shadowOf(splash).getNextStartedActivity();
            // Skips the system's permission dialog, which the user answered above.
            return intent == null || PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction()) ? null : intent;
        });
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aFailedFetchCachesTheDefaultsAndReportsOnlyItsFailure() {
        Hosts.startProviders();
        // A plain Activity, so only RemoteConfiguration runs and no splash logic mixes in.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> called = new ArrayList<>();
        new RemoteConfiguration(activity, new RemoteConfiguration.Callback() {
            @Override
            public void OnSuccess() {
                called.add("success");
            }

            @Override
            public void OnFailed() {
                called.add("failed");
            }
        });
        // No server answers here, so the fetch fails.
        Hosts.await(() -> called.isEmpty() ? null : true);
        Hosts.idle();
        assertEquals(Collections.singletonList("failed"), called);
        // Even after a failed fetch the defaults are cached, with availability "0".
        assertEquals("0", new Prefernces(activity).getObject(Constant.REMOTE, Response.class)
                .getRemoteData().getAppAvailability());
    }

    @Test
    public void aMalformedPayloadIsNeitherCachedNorReportedAsSuccess() throws Exception {
        Hosts.startProviders();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Index 0 records OnSuccess, index 1 OnFailed.
        final boolean[] called = new boolean[2];
        new RemoteConfiguration(activity, new RemoteConfiguration.Callback() {
            @Override
            public void OnSuccess() {
                called[0] = true;
            }

            @Override
            public void OnFailed() {
                called[1] = true;
            }
        });
        // Before the fetch's answer reaches the main thread, the payload turns malformed.
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        // The loops sleep rather than idle the main looper, so nothing posted to the main thread
        // runs meanwhile; this one waits until the defaults are in place so the next call replaces
        // them instead of racing them.
        while (config.getString(Constant.REMOTE).isEmpty()) {
            Thread.sleep(10);
        }
        // A JSON object opened but never closed, which cannot be parsed into a Response.
        Task<Void> malformed = config.setDefaultsAsync(Collections.singletonMap(Constant.REMOTE, "{\"remoteData\": "));
        while (!malformed.isComplete()) {
            Thread.sleep(10);
        }
        // No server answers here, so the fetch fails and OnFailed comes with its end.
        Hosts.await(() -> called[1] ? true : null);
        // With the payload unparseable, no success is reported and nothing is cached, so getString
        // falls back to its null default.
        assertFalse(called[0]);
        assertNull(new Prefernces(activity).getString(Constant.REMOTE, null));
    }
}
