/*
 * Declares three no-argument void callbacks for implementers to supply; the interface defines no
 * call order.
 */
package app.obremex.screencastesycastsharing.oldAds.i;

public interface InterstialListner {

    public void onAdFailedClick();

    public void onAdCloseClick();

    public void onAdInstallClick();


}
