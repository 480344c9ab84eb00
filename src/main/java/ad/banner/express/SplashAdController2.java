/*
 * Shows a full-screen splash ad. It puts a splash layout on screen with a placeholder background,
 * initializes the ad SDK, and requests an ad whose callbacks swap in the ad view, report events
 * and remove the layout. A single shared instance holds the state that UI code and SDK callbacks
 * both read and write: the layout and container views, the slot id sent with every reported event,
 * and the adShown flag. showSplash must run first, because the render callback uses splashLayout
 * and splashContainer. Every failure and close callback here ends in dismissSplash.
 */
package ad.banner.express;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.velmetro.HeadlineAdAdapter;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.mxw.sjtdzt.R;
import com.strings.codec.StringDecoder;

import ads.bridge.core.AdSdkManager;
import game.core.app.main.EventManager;
import game.core.app.main.MainActivity;
import game.core.common.ui.activity.ActivityProvider;
import game.core.common.ui.splash.SplashBackground;
import app.assetconfig.reflect.LogUtil;
import game.core.common.util.helper.ThreadUtils;
import game.text.codec.impl.decoder.TextDecoder;

/**
 * 开屏广告管理类
 */
public class SplashAdController2 {

    // 单例实例
    public static SplashAdController2 instance;
    // 开屏数据
    public EventManager adData = null;
    // 开屏广告自定义布局
    public RelativeLayout splashLayout = null;
    // 开屏容器
    public FrameLayout splashContainer;
    // 开屏id
    public String slotId = "";
    // 广告数据是否在加载中
    public boolean adLoading;
    // 开屏是否已经显示
    public boolean adShown = false;

    /**
     * 构造时登记为单例
     */
    public SplashAdController2() {
        // The constructor itself replaces the static instance, so building a second controller
        // makes it the one getInstance returns.
        instance = this;
    }

    public static SplashAdController2 getInstance() {
        // Lazy creation relies on the constructor's side effect of assigning instance; the new
        // object is not stored here.
        if (instance == null)
            new SplashAdController2();
        return instance;
    }

    /**
     * 显示开屏广告
     *
     * @param slotIdPlacementId 开屏广告id
     * @param appId             应用id
     * @param appKey            应用key
     */
    public void showSplash(final String slotIdPlacementId, String appId, String appKey){
        LogUtil.debugMessage(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 3) + slotIdPlacementId + StringDecoder.decode(new byte[]{}, 108) + appId + StringDecoder.decode(new byte[]{}, 251) + appKey);
        // Kept in a field because the SDK callbacks report their events against slotId rather than
        // the parameter.
        this.slotId = slotIdPlacementId;
        // 初始化开屏广告
        adShown = false;
        // Reuses a splash layout already in the activity's view tree, so repeated calls do not
        // stack a second layout.
        splashLayout = (RelativeLayout) ActivityProvider.getInstance().getActivity().findViewById(R.id.xo3);
        // 开屏布局为null则创建开屏布局添加到页面中去
        if (splashLayout == null) {
            splashLayout = (RelativeLayout) View.inflate(ActivityProvider.getInstance().getActivity(), R.layout.y5r, null);
            // Only a freshly inflated layout is attached, full width and height, to the layer
            // MainActivity looks up.
            MainActivity.getInstance().findLayer(TextDecoder.decode(new byte[]{}, 93)).addView(splashLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // 开屏容器
        splashContainer = (FrameLayout) splashLayout.findViewById(R.id.ut6);
        // A placeholder background fills the container until a rendered ad view replaces it; when
        // null, the container simply starts empty.
        View view = SplashBackground.getInstance().createView(ActivityProvider.getInstance().getActivity(), false);
        if (view != null) {
            splashContainer.addView(view);
        }
        splashContainer.setVisibility(View.VISIBLE);
        // 拦截点击，避免穿透到下层
        splashContainer.setOnClickListener(new View.OnClickListener() {
            // The empty handler consumes taps so they do not reach views underneath the splash.
            @Override
            public void onClick(View view) {
            }
        });
        splashLayout.setVisibility(View.VISIBLE);
        // 初始化广告SDK
        AdSdkManager.getInstance().init(appId);
        LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 130));

        // 加载开屏广告
        loadSplashAd3(slotIdPlacementId, ActivityProvider.getInstance().getActivity());
    }

    /**
     * 关闭开屏
     */
    public void dismissSplash() {
        // 切换到主线程处理
        ThreadUtils.runOnUiThread(new Runnable() {
            // Posted to the UI thread because SDK callbacks invoke this method and it changes
            // views.
            @Override
            public void run() {
                // 移除开屏布局
                if (splashLayout != null) {
                    ViewGroup parent = (ViewGroup) splashLayout.getParent();
                    if (parent != null) {
                        parent.removeView(splashLayout);
                    }
                    // Setting the field to null makes a render that arrives later skip attaching
                    // its view.
                    splashLayout = null;
                }
                adLoading = false;
                // 通知开屏数据关闭并释放
                if (adData != null) {
                    // notifyClosed is called only after the ad was actually shown, but release
                    // runs whenever adData exists.
                    if (adShown) {
                        adData.notifyClosed();
                    }
                    adData.release();
                }
                // Reset so the next showSplash starts with no recorded display.
                adShown = false;
            }
        });
    }

    /**
     * 加载开屏广告
     */
    public final void loadSplashAd3(String codeId, Activity activity) {
        // Screen size comes from ScreenUtils2 after init; adjustHeight receives the measured
        // height, and its result is not used here.
        ScreenUtils2.init(MainActivity.getInstance().getApplication());
        int mAdWidth = ScreenUtils2.getScreenWidth(MainActivity.getInstance().getApplication());
        int mAdHeight = ScreenUtils2.getScreenHeight(MainActivity.getInstance().getApplication());
        ScreenUtils2.adjustHeight(MainActivity.getInstance().getApplication(), mAdHeight);
        // The accepted size is the screen width and the screen height plus 100, e.g. 1080 by 2340
        // becomes 1080 by 2440.
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(codeId)
                //模板广告需要设置期望个性化模板广告的大小,单位dp,代码位是否属于个性化模板广告，请在穿山甲平台查看
                .setImageAcceptedSize(mAdWidth, mAdHeight + 100)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setSupportDeepLink(true)
                .build();
        LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 142));

        //step2:创建TTAdNative对象,用于调用广告请求接口
        TTAdNative mAd = TTAdSdk.getAdManager().createAdNative(activity);

        //step3:创建开屏广告请求回调监听，加载广告，注意此回调加载成功后，只代表广告素材下载完成，
        //但并不能确保后续渲染不一定成功，渲染是否成功，看mSplashAdListener里回调的
        int AD_TIME_OUT = 5000;
        // The last argument, 5000, is the load timeout handed to the SDK.
        mAd.loadSplashAd(slot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadFail(CSJAdError error) {
                // 加载失败
                LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 150) + error.getCode() + StringDecoder.decode(new byte[]{}, 42) + error.getMsg());

                // Reports loadFail only while adData is null, then tears the splash down whatever
                // the outcome.
                if (adData == null) { //意味着没有素材下载或渲染成功就加载失败，需要调用错误回调处理
                    EventManager.reportEvent(StringDecoder.decode(new byte[]{}, 48), EventManager.TAG_AD_EVENT.loadFail, slotId);
                }
                // 关闭开屏广告
                dismissSplash();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                // 渲染成功
                LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 135) + csjSplashAd.getInteractionType());
                if (adData == null) {
                    EventManager.reportEvent(TextDecoder.decode(new byte[]{}, 253), EventManager.TAG_AD_EVENT.renderSuccess, slotId);
                }

                // 获取SplashView
                if (csjSplashAd != null && splashLayout != null) {
                    View view = csjSplashAd.getSplashView();
                    // 把SplashView 添加到ViewGroup中,注意开屏广告view：width >=70%屏幕宽；height >=50%屏幕高
                    splashContainer.removeAllViews();
                    splashContainer.addView(view);
                    // 开屏广告展示、点击、关闭监听
                    csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                        @Override
                        public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                            // 开屏广告展示
                            LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 124));
                            // Marks the ad as seen so that dismissSplash later calls notifyClosed
                            // on adData.
                            adShown = true;
                            EventManager.reportEvent(StringDecoder.decode(new byte[]{}, 198), EventManager.TAG_AD_EVENT.adShow, slotId);

                        }

                        @Override
                        public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                            // 开屏广告点击
                            LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 85));
                            EventManager.reportEvent(StringDecoder.decode(new byte[]{}, 164), EventManager.TAG_AD_EVENT.adClick, slotId);
                        }

                        @Override
                        public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                            // 开屏广告关闭
                            LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 56));
                            // Closing the ad removes the layout, clears adLoading and adShown, and
                            // releases adData.
                            dismissSplash();
                        }
                    });
                } else {
                    // Logs the two null checks as booleans, first for the ad and then for the
                    // layout.
                    LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 59) + (csjSplashAd == null) + (splashLayout == null));
                }
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                // 渲染失败
                LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 18) + csjAdError.getMsg() + TextDecoder.decode(new byte[]{}, 103) + csjAdError.getCode());
                // Render failure is handled like load failure: a loadFail event while adData is
                // null, then dismissal.
                if (adData == null) { //意味着没有素材下载或渲染成功就加载失败，需要调用错误回调处理
                    EventManager.reportEvent(StringDecoder.decode(new byte[]{}, 136), EventManager.TAG_AD_EVENT.loadFail, slotId);
                }
                // 关闭开屏广告
                dismissSplash();
            }

            // 素材加载成功如果没有下面的渲染成功回调是没有展示出来的
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                // Only logs; the ad view is attached in onSplashRenderSuccess, not here.
                LogUtil.debugMessage(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 128));
            }
        }, AD_TIME_OUT);
    }

}
