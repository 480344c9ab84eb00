// Stand-in for the Kuaishou ad SDK: no network; every load answers with plain placeholder ads. Shown ads are views
// over the activity (or handed to the app) that report their show, a click when tapped and their close on the next tap.
package com.kwad.sdk.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.SdkState;
import com.kwad.sdk.core.json.parser.ParserTable;
import com.kwad.sdk.core.lifecycle.AppLifecycleMonitor;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppContextService;
import com.kwad.sdk.service.api.CommercialConfigService;

import java.util.Collections;
import java.util.List;

public final class KsAdSDK {
    /** Set by tests only: every load then answers "no ad". */
    public static boolean failLoads = false;
    public static final int NO_AD_CODE = 40003;
    public static final String NO_AD_MESSAGE = "no ad";
    private static SdkConfig config;

    public static boolean init(Context context, SdkConfig sdkConfig) {
        if (sdkConfig == null || sdkConfig.appId == null || sdkConfig.appId.isEmpty()) {
            return false;
        }
        Context appContext = context.getApplicationContext();
        if (config == null && appContext instanceof Application) {
            // the SDK watches which of the app's pages are started, to tell foreground from background
            AppLifecycleMonitor.getInstance().register((Application) appContext);
        }
        ParserTable.registerAll();
        config = sdkConfig;
        ServiceProvider.put(AppContextService.class, new HostContext(appContext, sdkConfig.appId));
        ServiceProvider.put(CommercialConfigService.class, new CommercialConfigOff());
        SdkState.getInstance().setInitialized(true);
        return true;
    }

    /** What the SDK's own code reads of its host through ServiceProvider: the app's context and its start-up settings. */
    private static final class HostContext implements AppContextService {
        private final Context context;
        private final String appId;

        HostContext(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override public Context getContext() { return context; }
        @Override public boolean isDebugEnabled() { return false; }
        @Override public boolean isHookEnabled() { return false; }
        @Override public boolean isVideoHwDefaultOn() { return false; }
        @Override public boolean isPersonalized() { return true; }
        // this stand-in's own API version
        @Override public String getApiVersion() { return "1.0"; }
        @Override public int getApiVersionCode() { return 1; }
        @Override public String getAppId() { return appId; }
        @Override public String getAppName() { return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString(); }
    }

    /** The server's commercial settings, which no server hands in here: no JSON, every switch off, zero counts. */
    private static final class CommercialConfigOff implements CommercialConfigService {
        @Override public String getConfigJson() { return null; }
        @Override public String getAdLogConfig() { return null; }
        @Override public boolean isAutoInstallEnabled() { return false; }
        @Override public int getMaxRetryCount() { return 0; }
        @Override public boolean isFrequencyConfigEnabled() { return false; }
        @Override public boolean isIntervalConfigEnabled() { return false; }
        @Override public boolean isConfigEnabled() { return false; }
        @Override public boolean isAdBrowseDisabled() { return false; }
        @Override public boolean isIpDirectEnabled() { return false; }
        @Override public int getIpDirectLatencyThreshold() { return 0; }
        @Override public boolean isOtherIpProbeEnabled() { return false; }
        @Override public boolean isHttpProxyEnabled() { return false; }
        @Override public List<String> getConfigPackageNames() { return Collections.emptyList(); }
        @Override public int getLaunchFlags(String scheme) { return -1; }
    }

    public static KsLoadManager getLoadManager() {
        return config == null ? null : LOADER;
    }

    /** Answers on the main thread, as the SDK does: the failure, or the ad. */
    private interface Answer {
        void fail();

        void load();
    }

    private static void answer(final Answer answer) {
        final boolean fail = failLoads;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fail) {
                    answer.fail();
                } else {
                    answer.load();
                }
            }
        });
    }

    /** A placeholder ad view: the first tap is a click, the next one closes it. */
    private static View placeholder(Context context, final Runnable onClick, final Runnable onClose) {
        final View view = new View(context);
        view.setBackgroundColor(Color.rgb(255, 80, 0));
        view.setOnClickListener(new View.OnClickListener() {
            private boolean clicked;

            @Override
            public void onClick(View v) {
                if (!clicked || onClose == null) {
                    clicked = true;
                    onClick.run();
                    return;
                }
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                onClose.run();
            }
        });
        return view;
    }

    private static void showOver(Activity activity, View view) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(view, new ViewGroup.LayoutParams(-1, -1));
    }

    private static final KsLoadManager LOADER = new KsLoadManager() {
        @Override
        public void loadDrawAd(KsScene scene, final DrawAdListener listener) {
            answer(new Answer() {
                public void fail() {
                    listener.onError(NO_AD_CODE, NO_AD_MESSAGE);
                }

                public void load() {
                    listener.onDrawAdLoad(Collections.<KsDrawAd>singletonList(new DrawAd()));
                }
            });
        }

        @Override
        public void loadInterstitialAd(KsScene scene, final InterstitialAdListener listener) {
            answer(new Answer() {
                public void fail() {
                    listener.onError(NO_AD_CODE, NO_AD_MESSAGE);
                }

                public void load() {
                    listener.onInterstitialAdLoad(Collections.<KsInterstitialAd>singletonList(new InterstitialAd()));
                }
            });
        }

        @Override
        public void loadRewardVideoAd(KsScene scene, final RewardVideoAdListener listener) {
            answer(new Answer() {
                public void fail() {
                    listener.onError(NO_AD_CODE, NO_AD_MESSAGE);
                }

                public void load() {
                    listener.onRewardVideoAdLoad(Collections.<KsRewardVideoAd>singletonList(new RewardVideoAd()));
                }
            });
        }

        @Override
        public void loadFullScreenVideoAd(KsScene scene, final FullScreenVideoAdListener listener) {
            answer(new Answer() {
                public void fail() {
                    listener.onError(NO_AD_CODE, NO_AD_MESSAGE);
                }

                public void load() {
                    listener.onFullScreenVideoAdLoad(Collections.<KsFullScreenVideoAd>singletonList(new FullScreenVideoAd()));
                }
            });
        }

        @Override
        public void loadSplashScreenAd(KsScene scene, final SplashScreenAdListener listener) {
            answer(new Answer() {
                public void fail() {
                    listener.onError(NO_AD_CODE, NO_AD_MESSAGE);
                }

                public void load() {
                    listener.onSplashScreenAdLoad(new SplashScreenAd());
                }
            });
        }

        @Override
        public void loadNativeAd(KsScene scene, final NativeAdListener listener) {
            answer(new Answer() {
                public void fail() {
                    listener.onError(NO_AD_CODE, NO_AD_MESSAGE);
                }

                public void load() {
                    listener.onNativeAdLoad(Collections.<KsNativeAd>singletonList(new NativeAd()));
                }
            });
        }

        @Override
        public void loadConfigFeedAd(KsScene scene, final FeedAdListener listener) {
            answer(new Answer() {
                public void fail() {
                    listener.onError(NO_AD_CODE, NO_AD_MESSAGE);
                }

                public void load() {
                    listener.onFeedAdLoad(Collections.<KsFeedAd>singletonList(new FeedAd()));
                }
            });
        }
    };

    private static final class DrawAd implements KsDrawAd {
        private AdInteractionListener listener;

        @Override
        public View getDrawView(Context context) {
            View view = placeholder(context, new Runnable() {
                public void run() {
                    listener.onAdClicked();
                }
            }, null);
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (listener != null) {
                        listener.onAdShow();
                        listener.onVideoPlayStart();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            return view;
        }

        @Override
        public void setAdInteractionListener(AdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public int getECPM() {
            return 100;
        }
    }

    private static final class InterstitialAd implements KsInterstitialAd {
        private AdInteractionListener listener;

        @Override
        public void setAdInteractionListener(AdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
            showOver(activity, placeholder(activity, new Runnable() {
                public void run() {
                    listener.onAdClicked();
                }
            }, new Runnable() {
                public void run() {
                    listener.onAdClosed();
                    listener.onPageDismiss();
                }
            }));
            listener.onAdShow();
        }

        @Override
        public int getECPM() {
            return 100;
        }
    }

    private static final class RewardVideoAd implements KsRewardVideoAd {
        private RewardAdInteractionListener listener;

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
            showOver(activity, placeholder(activity, new Runnable() {
                public void run() {
                    listener.onAdClicked();
                }
            }, new Runnable() {
                public void run() {
                    listener.onPageDismiss();
                }
            }));
            listener.onVideoPlayStart();
            listener.onVideoPlayEnd();
            listener.onRewardVerify();
        }

        @Override
        public boolean isAdEnable() {
            return true;
        }

        @Override
        public int getECPM() {
            return 100;
        }
    }

    private static final class FullScreenVideoAd implements KsFullScreenVideoAd {
        private FullScreenVideoAdInteractionListener listener;

        @Override
        public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
            showOver(activity, placeholder(activity, new Runnable() {
                public void run() {
                    listener.onAdClicked();
                }
            }, new Runnable() {
                public void run() {
                    listener.onPageDismiss();
                }
            }));
            listener.onVideoPlayStart();
            listener.onVideoPlayEnd();
        }

        @Override
        public boolean isAdEnable() {
            return true;
        }

        @Override
        public int getECPM() {
            return 100;
        }
    }

    private static final class SplashScreenAd implements KsSplashScreenAd {
        @Override
        public View getView(Context context, final SplashScreenAdInteractionListener listener) {
            View view = placeholder(context, new Runnable() {
                public void run() {
                    listener.onAdClicked();
                }
            }, new Runnable() {
                public void run() {
                    listener.onSkippedAd();
                }
            });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    listener.onAdShowStart();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    listener.onAdShowEnd();
                }
            });
            return view;
        }

        @Override
        public int getECPM() {
            return 100;
        }
    }

    private static final class NativeAd implements KsNativeAd {
        @Override
        public String getAdDescription() {
            return "Ad";
        }

        @Override
        public String getAppName() {
            return "";
        }

        @Override
        public String getActionDescription() {
            return "";
        }

        @Override
        public void registerViewForInteraction(ViewGroup container, List<View> clickViews,
                                               final AdInteractionListener listener) {
            for (final View view : clickViews) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAdClicked(v, NativeAd.this);
                    }
                });
            }
            listener.onAdShow(this);
        }

        @Override
        public int getECPM() {
            return 100;
        }
    }

    private static final class FeedAd implements KsFeedAd {
        private AdInteractionListener listener;

        @Override
        public View getFeedView(Context context) {
            View view = placeholder(context, new Runnable() {
                public void run() {
                    listener.onAdClicked();
                }
            }, new Runnable() {
                public void run() {
                    listener.onDislikeClicked();
                }
            });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    listener.onAdShow();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            return view;
        }

        @Override
        public void setAdInteractionListener(AdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public int getECPM() {
            return 100;
        }
    }
}
