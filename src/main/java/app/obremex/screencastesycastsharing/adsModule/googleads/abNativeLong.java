package app.obremex.screencastesycastsharing.adsModule.googleads;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import app.obremex.screencastesycastsharing.R;
import app.obremex.screencastesycastsharing.adsModule.interfaces.adNativeListener;

/**
 * Loads one AdMob unified native ad into a container with the long layout (ad_unified_long).
 */
public class abNativeLong {

    /**
     * As abNativeBig.loadNativeAd, with the long layout.
     */
    public static void loadNativeAd(Context context, String adId, RelativeLayout relativeLayout,
                                    View progress, boolean muted, adNativeListener listener) {
        abNativeBig.load(R.layout.ad_unified_long, context, adId, relativeLayout, progress, muted, listener);
    }
}
