/*
 * Tests the screens reached after the splash: AppActivity, the start screens, the exit screen and
 * the thank-you screen, each driven by the remote config that Hosts.loadRemoteConfig caches before
 * every test. open builds an activity and runs the main looper so posted work is done before
 * checks; click taps a view and, through Hosts.started, returns the started activity's class name
 * or, for a link, its data string. Tests that need a different app list rewrite the cached
 * Response in Prefernces before opening the screen, so the screen is built from the changed list.
 */
package app.obremex.screencastesycastsharing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.obremex.screencastesycastsharing.adsModule.data.Constant;
import app.obremex.screencastesycastsharing.adsModule.data.Prefernces;
import app.obremex.screencastesycastsharing.adsModule.model.AppsListItem2;
import app.obremex.screencastesycastsharing.adsModule.model.Response;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

/**
 * The optional app, the start screens, the exit and thank-you screens.
 */
@RunWith(RobolectricTestRunner.class)
public class PromoScreensTest {
    /**
     * Expected links add the developer name with spaces turned into plus signs, as in
     * "Example+Developer".
     */
    private static final String DEVELOPER_PAGE = "https://play.google.com/store/apps/developer?id=";

    @Before
    public void cacheRemoteConfig() {
        // loadRemoteConfig resets Firebase, runs RemoteConfiguration and waits for either
        // callback, so Prefernces holds a config before any screen reads it.
        Hosts.loadRemoteConfig();
    }

    private static <T extends Activity> T open(Class<T> type) {
        // setup drives the activity through create, start and resume before the looper is idled.
        T activity = Robolectric.buildActivity(type).setup().get();
        Hosts.idle();
        return activity;
    }

    private static String click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Intent intent = Hosts.started(activity);
        // Tapping btn_start yields the class name of Start1Activity, while btn_moreApps yields the
        // developer page URL, since a link intent has no component.
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void appActivityShowsTheOptionalAppAndOpensItsStorePage() {
        AppActivity activity = open(AppActivity.class);
        assertEquals("Example Optional App", text(activity.getWindow().getDecorView(), R.id.tv_title));
        assertFalse(text(activity.getWindow().getDecorView(), R.id.tv_subdescription).isEmpty());
        // The install button opens the optional app's store web page.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.optionalapp", click(activity, R.id.btn_install));
    }

    @Test
    public void startActivityListsTheRemoteAppsAndStartsStart1() {
        StartActivity activity = open(StartActivity.class);
        RecyclerView list = activity.findViewById(R.id.rvApplist);
        assertEquals(View.VISIBLE, list.getVisibility());
        // The cached config lists three apps; row 0 is the first of them.
        assertEquals(3, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Example App One", text(row, R.id.txtName));
        assertEquals("4.5", text(row, R.id.tv_rate));
        assertEquals(Start1Activity.class.getName(), click(activity, R.id.btn_start));
        // Back finishes StartActivity at once, with no dialog or ad in between.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startActivityKeepsTheListHiddenWithoutApps() {
        Prefernces prefernces = new Prefernces(RuntimeEnvironment.getApplication());
        Response response = prefernces.getObject(Constant.REMOTE, Response.class);
        // With the list emptied before the screen is built, the RecyclerView stays GONE.
        response.getRemoteData().setAppsList(new ArrayList<>());
        prefernces.putObject(Constant.REMOTE, response);
        StartActivity activity = open(StartActivity.class);
        assertEquals(View.GONE, activity.findViewById(R.id.rvApplist).getVisibility());
    }

    @Test
    public void anAppRowOpensTheStoreAppElseTheStoreWebPage() {
        // installHandler turns on checkActivities, so from here a start that no installed activity
        // handles throws ActivityNotFoundException; with only https handled, the first row falls
        // back to the store web page.
        Hosts.installHandler(Intent.ACTION_VIEW, "https");
        StartActivity activity = open(StartActivity.class);
        RecyclerView list = activity.findViewById(R.id.rvApplist);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.appone",
                shadowOf(activity).getNextStartedActivity().getDataString());
        // Once market URIs are handled too, the second row opens the store app's URI instead of
        // the web page.
        Hosts.installHandler(Intent.ACTION_VIEW, "market");
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("market://details?id=com.example.apptwo", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void start1OpensStart2TheStoreAndExitsAfterTheAd() {
        Start1Activity activity = open(Start1Activity.class);
        assertEquals(Start2Activity.class.getName(), click(activity, R.id.btn_start));
        assertEquals(DEVELOPER_PAGE + "Example+Developer", click(activity, R.id.btn_moreApps));
        // The exit button finishes only after the ad, so the test waits for finishing rather than
        // checking at once.
        activity.findViewById(R.id.btn_exit).performClick();
        Hosts.await(() -> activity.isFinishing() ? true : null);
    }

    @Test
    public void start1BackOpensExitActivityAndClosesOnlyOnItsOk() {
        Start1Activity activity = open(Start1Activity.class);
        activity.onBackPressed();
        // Back does not finish Start1Activity; it starts ExitActivity for a result with request
        // code 3.
        ShadowActivity.IntentForResult exit = Hosts.await(() -> shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(3, exit.requestCode);
        assertEquals(ExitActivity.class.getName(), exit.intent.getComponent().getClassName());
        // RESULT_CANCELED leaves the screen open, while RESULT_OK finishes it and passes RESULT_OK
        // on as its own result.
        shadowOf(activity).receiveResult(exit.intent, Activity.RESULT_CANCELED, null);
        assertFalse(activity.isFinishing());
        shadowOf(activity).receiveResult(exit.intent, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    // A phone screen leaves less than a row below the big native ad, so only an unbounded scroll
    // container lets the grid lay out its second row.
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void exitActivityShowsTheGridAndItsDialogOnBack() {
        Prefernces prefernces = new Prefernces(RuntimeEnvironment.getApplication());
        Response response = prefernces.getObject(Constant.REMOTE, Response.class);
        // Adding a fourth app to the second list makes four cells; with three spans the fourth
        // lands alone on the second row.
        response.getRemoteData().getAppsList2().add(new Gson().fromJson(
                "{\"appName\": \"Example App Seven\", \"appPackageName\": \"com_example_appseven\"}", AppsListItem2.class));
        prefernces.putObject(Constant.REMOTE, response);
        ExitActivity activity = open(ExitActivity.class);
        RecyclerView grid = activity.findViewById(R.id.rvApplist);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(4, grid.getAdapter().getItemCount());
        // The grid starts with the first app of the second list.
        assertEquals("Example App Four", text(grid.findViewHolderForAdapterPosition(0).itemView, R.id.txtName));
        View dialog = activity.findViewById(R.id.exit_dialog);
        assertEquals(View.GONE, dialog.getVisibility());
        // The first back shows the exit dialog; a second back neither hides it through finishing
        // nor closes the screen.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, dialog.getVisibility());
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // The ad area opens the developer page.
        assertEquals(DEVELOPER_PAGE + "Example+Developer", click(activity, R.id.id_ads));
        // The fourth app starts the second row, which the screen must lay out and let the user tap.
        Hosts.installHandler(Intent.ACTION_VIEW, "market");
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        // The package name was given with underscores, and the URI the row opens has dots in their
        // place.
        assertEquals("market://details?id=com.example.appseven", shadowOf(activity).getNextStartedActivity().getDataString());
        // No starts Start1Activity and finishes the exit screen.
        assertEquals(Start1Activity.class.getName(), click(activity, R.id.id_no));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitYesOpensThankYouOnTop() {
        ExitActivity activity = open(ExitActivity.class);
        activity.findViewById(R.id.id_yes).performClick();
        Intent intent = Hosts.started(activity);
        assertEquals(ThankYouActivity.class.getName(), intent.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP makes Android close the activities above an existing
        // ThankYouActivity in the task rather than stack a new one on them.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void thankYouClosesTheAppOrGoesBackToStart() {
        ThankYouActivity activity = open(ThankYouActivity.class);
        // Back is ignored on this screen, and no returns to StartActivity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(StartActivity.class.getName(), click(activity, R.id.id_no));
        ThankYouActivity other = open(ThankYouActivity.class);
        other.findViewById(R.id.id_yes).performClick();
        // Yes on a second instance finishes it without starting anything.
        assertTrue(other.isFinishing());
        assertNull(shadowOf(other).getNextStartedActivity());
    }

    @Test
    public void start2OpensDashboardAndSettingsAndHidesTheAnimationForTheAd() {
        Start2Activity activity = open(Start2Activity.class);
        // The animation is hidden while the ad shows, so it is GONE once the screen has been
        // idled.
        assertEquals(View.GONE, activity.findViewById(R.id.id_lottie).getVisibility());
        assertEquals(DashboardActivity.class.getName(), click(activity, R.id.btn_screenmirroring));
        assertEquals(SettingActivity.class.getName(), click(activity, R.id.btn_settings));
        // Back finishes only after posted work, such as the ad, has run, so the test waits for it.
        activity.onBackPressed();
        Hosts.await(() -> activity.isFinishing() ? true : null);
    }
}
