package app.obremex.screencastesycastsharing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;

import app.obremex.screencastesycastsharing.adsModule.config.RemoteConfiguration;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.function.Supplier;

/**
 * The host's part that Android plays on a device and Robolectric does not: the manifest's
 * provider, a user who grants what the app asks for, and waiting for work the app hands to other
 * threads.
 */
final class Hosts {
    private static ShadowActivity.PermissionsRequest answered;

    private Hosts() {
    }

    /**
     * Creates the manifest's FirebaseInitProvider, as Android does before the app's activities, in
     * a fresh process: the remote config caches of an earlier test go too.
     */
    static void startProviders() {
        FirebaseApp.clearInstancesForTest();
        ConfigCacheClient.clearInstancesForTest();
        ConfigStorageClient.clearInstancesForTest();
        Robolectric.setupContentProvider(FirebaseInitProvider.class,
                "app.obremex.screencastesycastsharing.firebaseinitprovider");
    }

    /**
     * Caches the remote config as SplashActivity does, through RemoteConfiguration.
     */
    static void loadRemoteConfig() {
        startProviders();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final boolean[] done = new boolean[1];
        new RemoteConfiguration(activity, new RemoteConfiguration.Callback() {
            @Override
            public void OnSuccess() {
                done[0] = true;
            }

            @Override
            public void OnFailed() {
                done[0] = true;
            }
        });
        await(() -> done[0] ? true : null);
    }

    /**
     * Installs an app whose activity handles the action, or ACTION_VIEW of the scheme when one is
     * given; with checkActivities on, intents nothing handles throw ActivityNotFoundException.
     */
    static void installHandler(String action, String scheme) {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName component = new ComponentName("com.example.handler", action + scheme);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (scheme != null) {
            filter.addDataScheme(scheme);
        }
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until check gives a value, for at most 30 seconds.
     */
    static <T> T await(Supplier<T> check) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            idle();
            T value = check.get();
            if (value != null) {
                return value;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Grants the permissions the activity last asked for, as a user who taps Allow, and delivers
     * the result to it.
     */
    static void grantRequested(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null || request == answered) {
            return;
        }
        answered = request;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /**
     * Waits for the next activity that activity starts.
     */
    static Intent started(Activity activity) {
        return await(() -> nextStarted(activity));
    }

    /**
     * The next activity that activity starts, with any permission request it makes granted.
     */
    static Intent nextStarted(Activity activity) {
        grantRequested(activity);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The system's permission dialog, answered above.
        if (intent != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return intent;
    }
}
