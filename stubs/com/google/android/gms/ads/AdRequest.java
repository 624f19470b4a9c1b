// Stand-in for the Google Mobile Ads SDK class AdRequest: a request carries no data here. It also
// holds the stand-in's test switch failNextLoads, which the real SDK does not have.
package com.google.android.gms.ads;

public class AdRequest {

    /**
     * Stand-in switch, for tests only: each load that answers while this is above zero fails with
     * code 3 (no fill) and takes one off. Nothing in the app sets it.
     */
    public static int failNextLoads = 0;

    private AdRequest() {
    }

    /**
     * Called when a load answers: true, and one failure used up, when it is to fail.
     */
    static boolean takeFailure() {
        if (failNextLoads > 0) {
            failNextLoads--;
            return true;
        }
        return false;
    }

    public static class Builder {

        public Builder tagForChildDirectedTreatment(boolean tagForChildDirectedTreatment) {
            return this;
        }

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
