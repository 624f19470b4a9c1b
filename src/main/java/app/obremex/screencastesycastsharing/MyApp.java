/*
 * Application class that stores itself in a static context, starts Audience Network only in the
 * main process, and activates AppMetrica with logging, crash reporting, the build's version name
 * and automatic activity tracking. It also holds a Handler that other code can set and read.
 */
package app.obremex.screencastesycastsharing;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Handler;

import app.obremex.screencastesycastsharing.adsModule.facebookads.AudienceNetworkInitHelper;

import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

public class MyApp extends Application {
    private Handler mHandler;

    /**
     * Null until onCreate runs, then the application instance for the rest of the process's life.
     */
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;

        // Only the process whose name equals the package name passes; any other process of the app
        // skips Audience Network setup but still activates AppMetrica.
        if (isMainProcess()) {
            AudienceNetworkInitHelper.initialize(this);
        }

        // Creating an extended library configuration.
        YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY")
                // Enabling logs
                .withLogs()
                // Enabling crash reporting
                .withCrashReporting(true)
                // Specifying the app version
                .withAppVersion(BuildConfig.VERSION_NAME)
                .build();
        // Initializing the AppMetrica SDK.
        YandexMetrica.activate(this, config);
        // Automatic tracking of user activity.
        YandexMetrica.enableActivityAutoTracking(this);
    }

    private boolean isMainProcess() {
        String processName = getCurrentProcessName();
        String packageName = getPackageName();
        return packageName.equals(processName);
    }

    /**
     * Scans the running processes for this pid and returns its name, or null when none matches, in
     * which case isMainProcess returns false.
     */
    public String getCurrentProcessName() {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) getSystemService
                (Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningAppProcessInfo process : activityManager
                .getRunningAppProcesses()) {
            if (process.pid == pid) {
                return process.processName;
            }
        }
        return null;
    }


    /**
     * Returns null until setHandler has been called.
     */
    public Handler getHandler() {
        return mHandler;
    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }
}
