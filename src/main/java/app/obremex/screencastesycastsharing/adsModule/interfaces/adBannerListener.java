/*
 * Callback that abBanner.show invokes when a banner fails to load.
 */
package app.obremex.screencastesycastsharing.adsModule.interfaces;

public interface adBannerListener {

    void onAdFailed();
}
