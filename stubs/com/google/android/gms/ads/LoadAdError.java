// Stand-in for the Google Mobile Ads SDK class LoadAdError: only the error code the app reads.
package com.google.android.gms.ads;

public class LoadAdError {
    static final int ERROR_CODE_NO_FILL = 3;

    private final int code;

    LoadAdError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Reports a failed load to a listener through both failure callbacks, the LoadAdError one
     * first, as the stand-in ad classes do.
     */
    static void report(AdListener listener) {
        if (listener == null) {
            return;
        }
        listener.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_FILL));
        listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
    }
}
