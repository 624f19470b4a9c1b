// Stand-in for the Google Mobile Ads SDK class AdLoader (unified native ads): a load answers later
// on the main looper with a plain placeholder ad ("Sponsored", a body, "Install", a grey square
// icon, no video), or fails while AdRequest.failNextLoads is above zero.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Answers every load with the same fixed placeholder ad and never contacts the ad service;
 * failures come only from AdRequest.failNextLoads.
 */
public class AdLoader {
    private final Context context;
    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        context = builder.context;
        nativeListener = builder.nativeListener;
        adListener = builder.adListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (AdRequest.takeFailure()) {
                    LoadAdError.report(adListener);
                    return;
                }
                if (nativeListener != null) {
                    nativeListener.onUnifiedNativeAdLoaded(placeholderAd());
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    private UnifiedNativeAd placeholderAd() {
        int size = Math.round(48 * context.getResources().getDisplayMetrics().density);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.GRAY);
        drawable.setSize(size, size);
        final Drawable iconDrawable = drawable;
        final NativeAd.Image icon = new NativeAd.Image() {
            @Override
            public Drawable getDrawable() {
                return iconDrawable;
            }
        };
        final VideoController videoController = new VideoController();
        return new UnifiedNativeAd() {
            @Override
            public String getHeadline() {
                return "Sponsored";
            }

            @Override
            public String getBody() {
                return "A placeholder ad from the stand-in ad service.";
            }

            @Override
            public String getCallToAction() {
                return "Install";
            }

            @Override
            public NativeAd.Image getIcon() {
                return icon;
            }

            @Override
            public VideoController getVideoController() {
                return videoController;
            }
        };
    }

    public static class Builder {
        private final Context context;
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        /**
         * The ad unit ID is ignored, whereas the real SDK uses it to choose which ads load.
         */
        public Builder(Context context, String adUnitId) {
            this.context = context;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            this.nativeListener = listener;
            return this;
        }

        /**
         * The options are ignored, so no NativeAdOptions setting changes the placeholder ad.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        /**
         * Keeps only the last listener given.
         */
        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        /**
         * The loader keeps the listeners set so far; later changes to the builder do not reach it.
         */
        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
