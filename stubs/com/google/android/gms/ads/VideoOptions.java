// Stand-in for the Google Mobile Ads SDK class VideoOptions: the placeholder ad has no video, so
// the options are built and not kept.
package com.google.android.gms.ads;

public final class VideoOptions {

    private VideoOptions() {
    }

    public static final class Builder {

        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
