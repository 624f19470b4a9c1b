/*
 * Tests for the setting screen: the Wi-Fi button, leaving with back, and choosing the app
 * language. A chosen language is expected to recreate the settings screen when it returns and to
 * apply to screens opened later. Returning with an unchanged language is expected to keep the same
 * activity instance.
 */
package app.obremex.screencastesycastsharing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.provider.Settings;
import android.widget.Button;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The setting screen and the app language.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void wifiConnectOpensTheWifiPanelAndBackLeavesAfterTheAd() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.btn_wifi_connect).performClick();
        assertEquals(Settings.Panel.ACTION_WIFI, Hosts.started(activity).getAction());
        // Back is not expected to finish at once; the test waits until the activity reports
        // finishing, which allows the ad shown first to close.
        activity.onBackPressed();
        Hosts.await(() -> activity.isFinishing() ? true : null);
    }

    @Test
    public void aChosenLanguageShowsOnReturnAndOnTheNextScreen() {
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        settings.get().findViewById(R.id.btn_Lang).performClick();
        Intent intent = Hosts.started(settings.get());
        assertEquals(LanguageActivity.class.getName(), intent.getComponent().getClassName());
        SettingActivity before = settings.get();
        // Pauses and stops settings, as when the language screen covers it.
        settings.pause().stop();

        ActivityController<LanguageActivity> language = Robolectric.buildActivity(LanguageActivity.class, intent).setup();
        ListView list = language.get().findViewById(R.id.lv_language);
        // Picks position 1, which the checks below expect to select Spanish ("es"); the language
        // screen should finish after the choice.
        list.performItemClick(null, 1, 1);
        assertTrue(language.get().isFinishing());
        language.pause().stop().destroy();

        // The controller holds the screen that the recreate puts in its place.
        settings.restart().start().resume();
        Hosts.idle();
        SettingActivity shown = settings.get();
        // A different instance shows the screen was recreated rather than resumed.
        assertNotSame(before, shown);
        assertEquals("es", shown.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("Conectar a Wi-Fi", ((Button) shown.findViewById(R.id.btn_wifi_connect)).getText().toString());

        // A screen built only after the change must also show Spanish text.
        Start2Activity next = Robolectric.buildActivity(Start2Activity.class).setup().get();
        assertEquals("Ajustes", ((Button) next.findViewById(R.id.btn_settings)).getText().toString());
    }

    @Test
    public void theSameLanguageCausesNoRecreate() {
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity before = settings.get();
        // Runs the same return cycle as above, but without choosing a language first.
        settings.pause().stop().restart().start().resume();
        Hosts.idle();
        assertSame(before, settings.get());
        assertFalse(before.isDestroyed());
    }
}
