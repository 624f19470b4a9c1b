// Stand-in for AppMetrica's YandexMetricaConfig (com.yandex.android:mobmetricalib): the settings
// the app builds, kept as given.
package com.yandex.metrica;

public class YandexMetricaConfig {
    public final String apiKey;
    public final String appVersion;
    public final boolean crashReporting;

    private YandexMetricaConfig(Builder builder) {
        apiKey = builder.apiKey;
        appVersion = builder.appVersion;
        crashReporting = builder.crashReporting;
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static class Builder {
        private final String apiKey;
        private String appVersion;
        private boolean crashReporting;

        private Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        /**
         * Ignored here; in AppMetrica this call turns on the library's own logging.
         */
        public Builder withLogs() {
            return this;
        }

        public Builder withCrashReporting(boolean enabled) {
            crashReporting = enabled;
            return this;
        }

        public Builder withAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public YandexMetricaConfig build() {
            return new YandexMetricaConfig(this);
        }
    }
}
