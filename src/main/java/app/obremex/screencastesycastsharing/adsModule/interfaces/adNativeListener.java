/*
 * Single failure callback, shaped like the banner listener interface.
 */
package app.obremex.screencastesycastsharing.adsModule.interfaces;

public interface adNativeListener {
    void onAdFailed();


}
