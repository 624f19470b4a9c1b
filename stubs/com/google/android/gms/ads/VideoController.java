// Stand-in for the Google Mobile Ads SDK class VideoController: the placeholder native ad has no
// video, so it never calls its callbacks.
package com.google.android.gms.ads;

public final class VideoController {

    VideoController() {
    }

    public boolean hasVideoContent() {
        return false;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public abstract static class VideoLifecycleCallbacks {

        public void onVideoEnd() {
        }
    }
}
