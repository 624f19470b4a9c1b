/*
 * Callbacks that abInterstitial's listeners invoke on load failure or close.
 */
package app.obremex.screencastesycastsharing.adsModule.interfaces;

public interface adInterstitialListener {
    void onAdFailed();

    void onAdClosed();
}
