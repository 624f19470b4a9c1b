// Stand-in for AppMetrica's YandexMetrica (com.yandex.android:mobmetricalib). The served library
// refuses the app's placeholder API key when the config is built, so the app could not start
// with it. This one keeps what the app activated and sends nothing.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;

public final class YandexMetrica {

    /**
     * The config of the last activate call; null before it.
     */
    public static YandexMetricaConfig activatedConfig;

    /**
     * The application whose activities are tracked; null until enableActivityAutoTracking.
     */
    public static Application trackedApplication;

    private YandexMetrica() {
    }

    public static void activate(Context context, YandexMetricaConfig config) {
        activatedConfig = config;
    }

    public static void enableActivityAutoTracking(Application application) {
        trackedApplication = application;
    }
}
