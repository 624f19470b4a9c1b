/*
 * The three ad networks that the ad rotation picks from.
 */
package app.obremex.screencastesycastsharing.adsModule.data;

public enum AdType {
    ADMOB, FACEBOOK, UNITY
}
