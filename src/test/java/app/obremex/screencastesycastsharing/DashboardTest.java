/*
 * Drives DashboardActivity under Robolectric: the bottom bar and pager, the Connect flow on the
 * cast tab with Wi-Fi off, with Wi-Fi on and without permissions, the share button and the How to
 * use screen. openDashboard builds the activity and idles it, and connect taps Connect and returns
 * the newest dialog. Started activities are read back from Robolectric shadows or from Hosts.
 * Hosts.await is given a supplier that returns null until its condition holds.
 */
package app.obremex.screencastesycastsharing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.obremex.screencastesycastsharing.fragment.MaterialFragment;
import app.obremex.screencastesycastsharing.fragment.ScreenFragment;
import app.obremex.screencastesycastsharing.fragment.Use1Fragment;
import app.obremex.screencastesycastsharing.fragment.Use2Fragment;
import app.obremex.screencastesycastsharing.fragment.Use3Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import me.ibrahimsn.lib.SmoothBottomBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The dashboard, cast, share and how to use.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    private static DashboardActivity openDashboard() {
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Idling runs the work the activity posted while being created, before a test touches it.
        Hosts.idle();
        return activity;
    }

    private static void turnWifiOff(Context context) {
        // Set on the shadow before connect, so the tap sees Wi-Fi disabled.
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setWifiState(WifiManager.WIFI_STATE_DISABLED);
    }

    /**
     * Taps Connect on the cast tab and gives the dialog that opens.
     */
    private static Dialog connect(DashboardActivity activity) {
        activity.findViewById(R.id.btn_connect).performClick();
        Hosts.idle();
        // The dialog has its own R.id.btn_connect, so callers search the dialog for its buttons,
        // not the activity.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theBottomBarSwitchesThePagesAndBackLeavesAfterTheAd() {
        DashboardActivity activity = openDashboard();
        ViewPager2 pager = activity.findViewById(R.id.pager);
        SmoothBottomBar bar = activity.findViewById(R.id.bottomBar);
        assertEquals("Cast", ((TextView) bar.getChildAt(0)).getText().toString());
        assertEquals("Media", ((TextView) bar.getChildAt(1)).getText().toString());
        // Swiping is off, so pages change only through the bar.
        assertFalse(pager.isUserInputEnabled());
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof ScreenFragment);
        bar.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(activity.getSupportFragmentManager().getFragments().get(1) instanceof MaterialFragment);
        bar.getChildAt(0).performClick();
        assertEquals(0, pager.getCurrentItem());
        // Back does not finish the activity at once; the test waits until isFinishing turns true
        // after the ad step.
        activity.onBackPressed();
        Hosts.await(() -> activity.isFinishing() ? true : null);
    }

    @Test
    public void withWifiOffConnectOffersToTurnItOn() {
        DashboardActivity activity = openDashboard();
        turnWifiOff(activity);
        Dialog dialog = connect(activity);
        // Turn on closes the dialog and opens the Wi-Fi settings panel.
        dialog.findViewById(R.id.btn_tunon).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Settings.Panel.ACTION_WIFI, shadowOf(activity).getNextStartedActivity().getAction());
        dialog = connect(activity);
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        // getNextStartedActivity consumes each start it returns, so null here means Cancel started
        // nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withWifiOnConnectShowsTheHelpAndFallsBackThroughTheCastSettings() {
        // With the Wi-Fi and network permissions granted, Connect goes past the permission request
        // to the cast actions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_NETWORK_STATE);
        Hosts.installHandler(Intent.ACTION_MAIN, null);
        DashboardActivity activity = openDashboard();
        Dialog dialog = connect(activity);
        ViewPager2 help = dialog.findViewById(R.id.pager_help);
        // The three help pages are fragments in the activity's fragment manager, so they are found
        // there.
        assertEquals(3, help.getAdapter().getItemCount());
        List<Class<?>> pages = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            pages.add(fragment.getClass());
        }
        assertTrue(pages.containsAll(Arrays.asList(Use1Fragment.class, Use2Fragment.class, Use3Fragment.class)));

        dialog.findViewById(R.id.btn_connect).performClick();
        assertFalse(dialog.isShowing());
        // With no handler for any cast action yet, Connect shows this toast and starts nothing.
        assertEquals("Device not supported", ShadowToast.getTextOfLatestToast());
        String[] actions = {"android.settings.CAST_SETTINGS", "com.samsung.wfd.LAUNCH_WFD_PICKER_DLG",
                "android.settings.WIFI_DISPLAY_SETTINGS"};
        // Each pass installs one more action and expects that action to be the one started; each
        // start is consumed as it is read.
        for (String action : actions) {
            Hosts.installHandler(action, null);
            connect(activity).findViewById(R.id.btn_connect).performClick();
            assertEquals(action, shadowOf(activity).getNextStartedActivity().getAction());
        }
    }

    @Test
    public void withoutPermissionsConnectAsksForThemAndStartsNothing() {
        DashboardActivity activity = openDashboard();
        connect(activity).findViewById(R.id.btn_connect).performClick();
        // 12 is the request code the dashboard passes with its permission request.
        assertEquals(12, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Robolectric records the permission request as a started activity. The null that follows
        // shows no cast screen was opened.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void shareSendsTheStoreLink() {
        DashboardActivity activity = openDashboard();
        activity.findViewById(R.id.share).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        // The shared text carries the Play Store link built from the app id.
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=app.obremex.screencastesycastsharing"));
    }

    @Test
    public void howToUseOpensItsScreenWithTheInstructionPages() {
        DashboardActivity dashboard = openDashboard();
        dashboard.findViewById(R.id.btn_howtouse).performClick();
        // Hosts.started returns the intent the dashboard started.
        Intent intent = Hosts.started(dashboard);
        assertEquals(HowtouseActivity.class.getName(), intent.getComponent().getClassName());

        // The How to use screen is built from that same intent.
        HowtouseActivity activity = Robolectric.buildActivity(HowtouseActivity.class, intent).setup().get();
        ActionBar bar = activity.getSupportActionBar();
        // The up arrow must be on, since selecting the home item below is what closes the screen.
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals("How to use", bar.getTitle().toString());
        activity.findViewById(R.id.btn_instruction).performClick();
        assertEquals(InstructionActivity.class.getName(), Hosts.started(activity).getComponent().getClassName());
        activity.findViewById(R.id.btn_instruction2).performClick();
        assertEquals(Instruction2Activity.class.getName(), Hosts.started(activity).getComponent().getClassName());
        MenuItem up = new RoboMenuItem(android.R.id.home);
        // The up arrow's item id is android.R.id.home; selecting it should finish the screen,
        // which the next line waits for.
        activity.onOptionsItemSelected(up);
        Hosts.await(() -> activity.isFinishing() ? true : null);
    }
}
