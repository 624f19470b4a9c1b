/*
 * Declares a single no-argument void callback, onAdFailed, for implementers to supply.
 */
package app.obremex.screencastesycastsharing.oldAds.i;

public interface NativeListner {

    public void onAdFailed();
}
