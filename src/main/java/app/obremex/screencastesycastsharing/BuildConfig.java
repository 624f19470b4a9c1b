package app.obremex.screencastesycastsharing;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "app.obremex.screencastesycastsharing";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "1.3";
  public static final String ADMOB_APP_ID = "YOUR_ADMOB_APP_ID";
  public static final String admob_smart_banner = "/YOUR_NETWORK_CODE/app.obremex.screencastesycastsharing.Banner";
  public static final String admob_interstial = "/YOUR_NETWORK_CODE/app.obremex.screencastesycastsharing.Interstitial";
  public static final String admob_native = "/YOUR_NETWORK_CODE/app.obremex.screencastesycastsharing.Native";
}
