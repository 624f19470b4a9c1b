/*
 * Fetches the Firebase Remote Config value under Constant.REMOTE, parses it through org.json and
 * Gson into a Response and saves that in Prefernces, where the ad and app-list readers load it.
 * Building the object starts the fetch at once, so the callback can fire any time after the
 * constructor returns. The completion listener is bound to the passed Activity, so if that
 * Activity stops before the fetch ends nothing is parsed, saved or reported as OnSuccess, while
 * the failure listener is not bound and still reports. checkInAppUpdate is independent of the
 * fetch and only uses the stored context.
 */
package app.obremex.screencastesycastsharing.adsModule.config;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.obremex.screencastesycastsharing.R;
import app.obremex.screencastesycastsharing.adsModule.data.Constant;
import app.obremex.screencastesycastsharing.adsModule.data.Prefernces;
import app.obremex.screencastesycastsharing.adsModule.model.Response;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfiguration {

    private static String TAG = "RemoteConfigData";
    /**
     * The constructor's Activity, kept for the update manager and toast in checkInAppUpdate.
     */
    private Context context;
    private Prefernces prefernces;
    private FirebaseRemoteConfig firebaseRemoteConfig;
    private JSONArray APP_LIST;

    public RemoteConfiguration(Activity context, Callback callback) {
        this.context = context;
        prefernces = new Prefernces(context);
        init(context, callback);
    }

    public void init(Activity activity, Callback callback) {

        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // This setting and the fetch(3) call both give a 3-second cache expiry, so a fetch more
        // than 3 seconds after the previous one asks the server again.
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3)
                .build();

        firebaseRemoteConfig.setConfigSettingsAsync(settings);
        // getString returns these defaults for any key that has no activated fetched value.
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        // The fetched values are activated before onComplete parses them.
        firebaseRemoteConfig.fetch(3).onSuccessTask(unused -> firebaseRemoteConfig.activate())
                .addOnCompleteListener(activity, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {
                        if (task.isSuccessful()) {
                            Log.e(TAG, "onComplete: Fetch Succeeded");
                        } else {
                            Log.e(TAG, "onComplete: Fetch Failed");
                        }
                        // Runs for failed fetches too, so defaults or earlier values still reach
                        // Prefernces; only a successful fetch reports OnSuccess here, and a
                        // failed one reports OnFailed through the failure listener below.
                        try {
                            setupRemoteConfig(task.isSuccessful() ? callback : null);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A malformed value after a successful fetch is reported here.
                            if (task.isSuccessful() && callback != null)
                                callback.OnFailed();
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // Fires when either the fetch or the chained activate fails, and is not tied to
                // the Activity, so it can report after that Activity has stopped.
                if (callback != null)
                    callback.OnFailed();
            }
        });

    }

    /**
     * getString yields the activated or default text; new JSONObject throws JSONException unless
     * that text is a JSON object, which ends the method before anything is stored or OnSuccess is
     * called. The parsed object is turned back into text for Gson to map onto Response, which is
     * then saved under the same Constant.REMOTE key the readers use.
     */
    private void setupRemoteConfig(Callback callback) throws JSONException {

        JSONObject adContent = new JSONObject(firebaseRemoteConfig.getString(Constant.REMOTE));
        Response response = new Gson().fromJson(adContent.toString(), Response.class);
        prefernces.putObject(Constant.REMOTE, response);

        if (callback != null)
            callback.OnSuccess();

    }

    /**
     * Asks the Play update service about the installed app and shows a toast only when an update
     * is available and the immediate type is allowed; no update flow is started here.
     */
    public void checkInAppUpdate() {
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(context);
        // Returns a task that resolves to the current update info.
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        // Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            ) {
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    Toast.makeText(context, "App update is available", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * OnSuccess follows a successful fetch whose value parsed and was stored; OnFailed follows a
     * failed fetch or activate, or a successful fetch whose value was not a JSON object.
     */
    public interface Callback {
        void OnSuccess();

        void OnFailed();
    }

}
