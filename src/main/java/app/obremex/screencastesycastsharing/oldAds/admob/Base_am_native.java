/*
 * Loads AdMob unified native ads and inflates them into a RelativeLayout using one of two layouts,
 * a big one and a long one. An instance prefetches one ad when it is created and keeps its loader
 * builder. ShowNativeBig can then show the stored ad at once or load again through that builder.
 * The static showBig and showLong methods build a new loader on each call and place the ad when it
 * arrives. On failure they hide the container or call the NativeListner, and some variants also
 * toggle a separate loading view. Every path fills the ad's views through
 * populateAppInstallAdViewMedia.
 */
package app.obremex.screencastesycastsharing.oldAds.admob;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.obremex.screencastesycastsharing.BuildConfig;
import app.obremex.screencastesycastsharing.R;
import app.obremex.screencastesycastsharing.oldAds.i.NativeListner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class Base_am_native {
    /**
     * Holds the ad from the constructor's prefetch. It is null until that ad arrives and is
     * assigned nowhere else, so ShowNativeBig shows this same ad on every call once it is set.
     */
    UnifiedNativeAd adload;
    /**
     * Kept so ShowNativeBig can register a new listener and build another loader with the same ad
     * unit and options.
     */
    AdLoader.Builder builder;
    Context context;

    public Base_am_native(Context context) {
        this.context = context;

        // Every loader in this class uses the same ad unit id from BuildConfig.
        builder = new AdLoader.Builder(context, BuildConfig.admob_native);
        builder.forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Only stores the ad; nothing is drawn until ShowNativeBig runs.
                        adload = unifiedNativeAd;

                    }
                });

        // Video in these ads starts muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        // These options apply to the prefetch and also to later loads that ShowNativeBig builds
        // from the same builder.
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        builder.withNativeAdOptions(adOptions);

        // A failed prefetch is only logged and leaves adload null. The chain then builds the
        // loader and starts the load, so the prefetch begins as soon as the object exists.
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("onAdFailedToLoad", "onAdFailedToLoad: " + errorCode);
            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Log.e("onAdFailedToLoad", "onAdFailedToLoad: " + i);

            }
        }).build().loadAd(new AdRequest.Builder().addTestDevice("DCA940EA385490E5E89B30A2BD1D98CF").build());
    }

    /**
     * Shows the prefetched ad at once if there is one. Otherwise it hides the container and loads
     * a new ad through the stored builder, with a listener that shows it.
     */
    public void ShowNativeBig(RelativeLayout relativeLayout) {
        // A prefetched ad is ready, so the big layout is inflated, filled and put in place of
        // whatever the container held.
        if (adload != null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.ad_unified_big, null);
            UnifiedNativeAdView adView = view.findViewById(R.id.unified);
            populateAppInstallAdViewMedia(adload, adView);
            // Children are removed first, so repeated calls leave only one ad view in the
            // container.
            relativeLayout.removeAllViews();
            relativeLayout.addView(view);
        } else {
            // The container is hidden while the ad loads. INVISIBLE still keeps its space in the
            // layout.
            relativeLayout.setVisibility(View.INVISIBLE);
            // This listener places the new ad directly and does not store it in adload.
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        LayoutInflater inflater = LayoutInflater.from(context);
                        View view = inflater.inflate(R.layout.ad_unified_big, null);
                        UnifiedNativeAdView adView = view.findViewById(R.id.unified);
                        // Uses the same big layout and population as the prefetched branch.
                        populateAppInstallAdViewMedia(unifiedNativeAd, adView);
                        if (unifiedNativeAd != null) {
                            // The container becomes visible again only when an ad has been placed,
                            // so after a failed load it stays hidden.
                            relativeLayout.setVisibility(View.VISIBLE);
                            relativeLayout.removeAllViews();
                            relativeLayout.addView(view);
                        }

                    }
                }).build().loadAd(new AdRequest.Builder().addTestDevice("DCA940EA385490E5E89B30A2BD1D98CF").build());
        }
    }

    /**
     * Loads into the big layout without muted video options and without a NativeListner, so a
     * failure only hides the container.
     */
    protected static void show(Context context, RelativeLayout relativeLayout) {
        show(context, relativeLayout, false);
    }

    /**
     * Forwards to the big-layout loader without a NativeListner. The flag only decides whether
     * muted video options are added.
     */
    protected static void show(Context context, RelativeLayout relativeLayout, boolean show) {
        showBig(context, relativeLayout, show, null);
    }

    /**
     * Each call creates its own loader and keeps nothing, so every call makes a new ad request.
     */
    public static void showBig(Context context, RelativeLayout relativeLayout, boolean show, NativeListner nativeListner) {
        AdLoader.Builder builder = new AdLoader.Builder(context, BuildConfig.admob_native);
        builder.forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        Log.e("unified", "onUnifiedNativeAdLoaded: " + unifiedNativeAd);
                        // A null ad leaves the container's current content untouched.
                        if (unifiedNativeAd != null) {
                            LayoutInflater inflater = LayoutInflater.from(context);
                            View view = inflater.inflate(R.layout.ad_unified_big, null);
                            UnifiedNativeAdView adView = view.findViewById(R.id.unified);
                            populateAppInstallAdViewMedia(unifiedNativeAd, adView);
                            // The container's children are replaced, so a container reused across
                            // calls holds only the latest ad.
                            relativeLayout.removeAllViews();
                            relativeLayout.addView(view);
                        }
                    }
                });
        // When true, video starts muted. When false, the SDK's default video options apply.
        if (show) {
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(true)
                    .build();
            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();
            builder.withNativeAdOptions(adOptions);
        }
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("onAdFailedToLoad", "onAdFailedToLoad: " + errorCode);
                relativeLayout.setVisibility(View.INVISIBLE);
            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Log.e("onAdFailedToLoad", "onAdFailedToLoad: " + i);
                // A NativeListner, when given, handles the failure, and the container is left as
                // it is. Without one, the container is hidden and keeps its layout space.
                if (nativeListner != null) {
                    nativeListner.onAdFailed();
                } else {
                    relativeLayout.setVisibility(View.INVISIBLE);
                }
            }
        }).build().loadAd(new AdRequest.Builder().addTestDevice("DCA940EA385490E5E89B30A2BD1D98CF").build());
    }

    /**
     * Follows the same flow as the flag variant but adds no video options. An optional loading
     * view is hidden once an ad is placed and shown again when loading fails.
     */
    public static void showBig(Context context, RelativeLayout relativeLayout, View loading, NativeListner nativeListner) {
        AdLoader.Builder builder = new AdLoader.Builder(context, BuildConfig.admob_native);
        builder.forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        Log.e("unified", "onUnifiedNativeAdLoaded: " + unifiedNativeAd);
                        if (unifiedNativeAd != null) {
                            LayoutInflater inflater = LayoutInflater.from(context);
                            View view = inflater.inflate(R.layout.ad_unified_big, null);
                            UnifiedNativeAdView adView = view.findViewById(R.id.unified);
                            populateAppInstallAdViewMedia(unifiedNativeAd, adView);
                            relativeLayout.removeAllViews();
                            relativeLayout.addView(view);
                            // The loading view is optional; a null value skips toggling it.
                            if (loading != null) {
                                loading.setVisibility(View.GONE);
                            }
                        }
                    }
                });
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("onAdFailedToLoad", "onAdFailedToLoad: " + errorCode);
                // On failure the container is hidden and the loading view, if one was given, is
                // made visible.
                relativeLayout.setVisibility(View.INVISIBLE);
                if (loading != null) {
                    loading.setVisibility(View.VISIBLE);
                }
            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Log.e("onAdFailedToLoad", "onAdFailedToLoad: " + i);
                // With a NativeListner, this listener changes neither the container nor the
                // loading view.
                if (nativeListner != null) {
                    nativeListner.onAdFailed();
                } else {
                    relativeLayout.setVisibility(View.INVISIBLE);
                    if (loading != null) {
                        loading.setVisibility(View.VISIBLE);
                    }
                }
            }
        }).build().loadAd(new AdRequest.Builder().addTestDevice("DCA940EA385490E5E89B30A2BD1D98CF").build());
    }

    /**
     * Follows the same flow as the flag variant of showBig but inflates the long layout.
     */
    public static void showLong(Context context, RelativeLayout relativeLayout, boolean show, NativeListner nativeListner) {
        AdLoader.Builder builder = new AdLoader.Builder(context, BuildConfig.admob_native);
        builder.forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        Log.e("unified", "onUnifiedNativeAdLoaded: " + unifiedNativeAd);
                        if (unifiedNativeAd != null) {
                            LayoutInflater inflater = LayoutInflater.from(context);
                            // The long layout needs the same view ids as the big one (unified,
                            // ad_media, ad_headline, ad_body, ad_call_to_action, ad_app_icon),
                            // because populateAppInstallAdViewMedia looks them up by id.
                            View view = inflater.inflate(R.layout.ad_unified_long, null);
                            UnifiedNativeAdView adView = view.findViewById(R.id.unified);
                            populateAppInstallAdViewMedia(unifiedNativeAd, adView);
                            relativeLayout.removeAllViews();
                            relativeLayout.addView(view);
                        }
                    }
                });
        if (show) {
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(true)
                    .build();
            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();
            builder.withNativeAdOptions(adOptions);
        }
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("onAdFailedToLoad", "onAdFailedToLoad: " + errorCode);
                relativeLayout.setVisibility(View.INVISIBLE);
            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Log.e("onAdFailedToLoad", "onAdFailedToLoad: " + i);
                if (nativeListner != null) {
                    nativeListner.onAdFailed();
                } else {
                    relativeLayout.setVisibility(View.INVISIBLE);
                }
            }
        }).build().loadAd(new AdRequest.Builder().addTestDevice("DCA940EA385490E5E89B30A2BD1D98CF").build());
    }

    /**
     * Follows the same flow as the loading-view variant of showBig but uses the long layout.
     */
    public static void showLong(Context context, RelativeLayout relativeLayout, View loading, NativeListner nativeListner) {
        AdLoader.Builder builder = new AdLoader.Builder(context, BuildConfig.admob_native);
        builder.forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        Log.e("unified", "onUnifiedNativeAdLoaded: " + unifiedNativeAd);
                        if (unifiedNativeAd != null) {
                            LayoutInflater inflater = LayoutInflater.from(context);
                            View view = inflater.inflate(R.layout.ad_unified_long, null);
                            UnifiedNativeAdView adView = view.findViewById(R.id.unified);
                            populateAppInstallAdViewMedia(unifiedNativeAd, adView);
                            relativeLayout.removeAllViews();
                            relativeLayout.addView(view);
                            if (loading != null) {
                                // The loading view is hidden only after the ad view has been
                                // added.
                                loading.setVisibility(View.GONE);
                            }
                        }
                    }
                });
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("onAdFailedToLoad", "onAdFailedToLoad: " + errorCode);
                relativeLayout.setVisibility(View.INVISIBLE);
                if (loading != null) {
                    loading.setVisibility(View.VISIBLE);
                }
            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Log.e("onAdFailedToLoad", "onAdFailedToLoad: " + i);
                if (nativeListner != null) {
                    nativeListner.onAdFailed();
                } else {
                    relativeLayout.setVisibility(View.INVISIBLE);
                    if (loading != null) {
                        loading.setVisibility(View.VISIBLE);
                    }
                }
            }
        }).build().loadAd(new AdRequest.Builder().addTestDevice("DCA940EA385490E5E89B30A2BD1D98CF").build());
    }

    /**
     * Binds each asset view by id, fills it from the ad, then registers the ad with the view. The
     * layout must supply TextViews for headline and body, a Button for the call to action, an
     * ImageView for the icon and a MediaView. A view of another type makes the casts below throw
     * ClassCastException.
     */
    public static void populateAppInstallAdViewMedia(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        MediaView media = adView.findViewById(R.id.ad_media);
        // The media view is registered with the ad view before setNativeAd, so the SDK can place
        // the main image or video in it.
        adView.setMediaView(media);

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // Optional assets are checked for null before being displayed.
        if (nativeAd.getBody() == null) {
            // A missing body is made INVISIBLE, which keeps its space, so the layout does not
            // shift when the body is absent.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            // A missing call to action is also INVISIBLE and keeps its space.
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            // This click listener only writes a log entry.
            adView.getCallToActionView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e("TAG", "onClick: Native");
                }
            });
        }

        if (nativeAd.getIcon() == null) {
            // A missing icon uses GONE rather than INVISIBLE, so its space collapses, unlike the
            // body and the call to action.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Registers the native ad with the populated view.
        try {
            // Called after every asset view is bound. Any exception is printed and swallowed, so
            // the video setup below still runs.
            adView.setNativeAd(nativeAd);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Get the video controller for the ad.
        VideoController vc = nativeAd.getVideoController();

        // Lifecycle callbacks are attached only to ads with video content, and the onVideoEnd
        // override only calls super.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });

        }
    }
}
