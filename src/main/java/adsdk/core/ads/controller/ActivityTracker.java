package adsdk.core.ads.controller;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.adquery.QueryBuilder;
import com.renbevia.device.DeviceIdentity;
import com.qq.e.base.IInApp;
import com.xfm.og.StringDecoder;

import ad.base.controller.ActivityHost;
import ad.base.controller.AdItem;
import ad.base.controller.BaseAdController;
import ad.base.controller.ConfigStore;
import ad.base.controller.OverlayAdManager;

import app.ads.display.AdConfigFetcher;
import ads.nativead.view.AdData;
import app.logging.registry.ComponentRegistry;
import app.core.singleton.SingletonBase;
import app.assetconfig.reflect.ConfigLoader;
import app.assetconfig.reflect.LogUtil;
import app.assetconfig.reflect.MainThread2;
import app.assetconfig.reflect.MainThreadRunner;
import app.config.xml.PromoBanner;
import ads.bridge.core.AdSdkManager;
import app.settings.ConfigManager;
import app.config.store.RequestSigner;
import app.util.crypto.StringDecryptKt;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONObject;
import org.w3c.dom.Element;

public class ActivityTracker extends SingletonBase {
    private Application application;
    private List<BaseAdController> adSources;
    private static final List<String> configKeys = new ArrayList<>();
    private int adWidth;
    private boolean enabled;
    private ConcurrentHashMap<Integer, AdItem> adsById;
    private final List<BannerRender> renders = new CopyOnWriteArrayList<>();
    private int showState;
    private int displayMode;
    private int savedWidth;
    public ConcurrentHashMap<String, HashMap<String, FrameLayout>> containersByActivity;

    public ActivityTracker() {
        new Handler(Looper.getMainLooper());
        containersByActivity = new ConcurrentHashMap<>();
        application = null;
        adSources = new ArrayList<>();
        adsById = new ConcurrentHashMap<>();
        adWidth = WindowManager.LayoutParams.MATCH_PARENT;
        enabled = true;
        showState = 1;
        displayMode = 0;
        savedWidth = -3;
    }

    private void adjustPosition(AdItem adItem) {
        String type = adItem.getType();
        String source = adItem.getSource();
        LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 149), StringDecryptKt.decrypt2(new byte[]{}, 235) + type + StringDecoder.decode(new byte[]{}, 194) + source + StringDecoder.decode(new byte[]{}, 156) + adItem.getPosition());
        if (TextUtils.equals(type, StringDecryptKt.decrypt2(new byte[]{}, 116)) || TextUtils.equals(type, StringDecryptKt.decrypt2(new byte[]{}, 242))
                || TextUtils.equals(source, StringDecoder.decode(new byte[]{}, 28)) || TextUtils.equals(source, StringDecoder.decode(new byte[]{}, 28))) {
            try {
                int position = adItem.getIntParam("position");
                FrameLayout adContainer = getAdContainer(StringDecoder.decode(new byte[]{}, 70), adItem);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) adContainer.getLayoutParams();
                if (!adItem.getPosId().startsWith(StringDecryptKt.decrypt2(new byte[]{}, 227))) {
                    return;
                }
                // positions of 100 and above are measured from the top
                if (position < 100) {
                    layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                } else {
                    adItem.setParam(StringDecryptKt.decrypt2(new byte[]{}, 211), "" + (position - 100));
                    layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                }
                adContainer.setLayoutParams(layoutParams);
                String param = adItem.getParam(StringDecryptKt.decrypt2(new byte[]{83, 84, 120, 78, 78, 70, 77, 65, 84, 90, 98, 88, 121, 90, 112, 117, 10}, 141));
                LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 251), StringDecoder.decode(new byte[]{}, 147) + param);
                if (TextUtils.isEmpty(param)) {
                    return;
                }
                if (new JSONObject(param).optInt(StringDecryptKt.decrypt2(new byte[]{115, 100, 83, 52, 119, 97, 122, 103, 114, 87, 65, 115, 73, 88, 81, 61, 10}, 185)) == 1) {
                    layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                    adContainer.setLayoutParams(layoutParams);
                }
            } catch (Exception e) {
                LogUtil.debugError(StringDecoder.decode(new byte[]{}, 201), StringDecryptKt.decrypt2(new byte[]{}, 21), e);
            }
        }
    }

    private FrameLayout createBannerLayout(AdItem adItem, Activity activity, HashMap<String, FrameLayout> hashMap) {
        if (adItem == null) {
            return null;
        }

        if (adItem.getSource().equals(StringDecoder.decode(new byte[]{}, 93)) || adItem.getSource().equals(StringDecryptKt.decrypt2(new byte[]{}, 20))) {
            String param = adItem.getParam(StringDecoder.decode(new byte[]{}, 44));
            LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 32), StringDecoder.decode(new byte[]{}, 149) + param);
            if (!TextUtils.isEmpty(param)) {
                try {
                    JSONObject jSONObject = new JSONObject(param);
                    WindowManager windowManager = (WindowManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, 207));
                    DisplayMetrics dm = new DisplayMetrics();
                    windowManager.getDefaultDisplay().getMetrics(dm);
                    int screenWidth = dm.widthPixels;
                    int screenHeight = dm.heightPixels;
                    // work with portrait dimensions
                    if (screenWidth >= screenHeight) {
                        int tmp = screenHeight;
                        screenHeight = screenWidth;
                        screenWidth = tmp;
                    }
                    float width = screenWidth;
                    float height = screenHeight;
                    if (width / height > 0.8) {
                        adWidth = screenHeight * 3;
                        adWidth /= 5;
                    } else if (PromoBanner.getInstance().getDimenSize() != 0) {
                        adWidth = WindowManager.LayoutParams.MATCH_PARENT;
                    } else {
                        adWidth = screenHeight * 3;
                        adWidth /= 5;
                    }
                    float widthUnit = width / 100.0f;
                    float heightUnit = height / 100.0f;
                    FrameLayout frameLayout = new FrameLayout(activity);
                    frameLayout.setTag(adItem.getPosId());

                    LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 111), StringDecryptKt.decrypt2(new byte[]{}, 51) + adWidth + StringDecoder.decode(new byte[]{}, 35) + dm.heightPixels + StringDecoder.decode(new byte[]{}, 215) + dm.widthPixels);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(adWidth, WindowManager.LayoutParams.WRAP_CONTENT);
                    int optInt = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 235));

                    LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 23), StringDecryptKt.decrypt2(new byte[]{}, 90) + optInt);
                    int leftMargin;
                    int topMargin;
                    int x;
                    int y;
                    if (optInt != 0) {
                        if (optInt == 1) {
                            layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        } else {
                            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                        }
                        leftMargin = 0;
                        x = 0;
                        y = 0;
                        topMargin = 0;
                    } else if (!jSONObject.has(StringDecoder.decode(new byte[]{}, 80)) || !jSONObject.has(StringDecryptKt.decrypt2(new byte[]{}, 168))) {
                        x = dm.widthPixels / 2;
                        y = dm.heightPixels - (int) (adWidth * heightUnit / 2.0f);
                        leftMargin = 0;
                        topMargin = 0;
                    } else {
                        x = jSONObject.getInt(StringDecryptKt.decrypt2(new byte[]{}, 131));
                        y = jSONObject.getInt(StringDecoder.decode(new byte[]{}, 209));
                        LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 9), StringDecoder.decode(new byte[]{}, 123) + x + StringDecoder.decode(new byte[]{}, 106) + y);

                        if (AdSdkManager.getInstance4().getContext().getResources().getConfiguration().orientation == 2) {
                            Log.d(StringDecoder.decode(new byte[]{}, 3), StringDecoder.decode(new byte[]{}, 184));
                            topMargin = (int) (jSONObject.getInt(StringDecryptKt.decrypt2(new byte[]{}, 163)) * widthUnit);
                            leftMargin = (int) (jSONObject.getInt(StringDecoder.decode(new byte[]{}, 189)) * heightUnit);
                        } else {
                            Log.d(StringDecoder.decode(new byte[]{}, 80), StringDecoder.decode(new byte[]{}, 68));
                            topMargin = (int) (y * heightUnit);
                            leftMargin = (int) (x * widthUnit) - adWidth / 2;
                        }
                    }
                    LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 249), StringDecryptKt.decrypt2(new byte[]{}, 122) + x + StringDecryptKt.decrypt2(new byte[]{}, 31) + y);
                    LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 180), StringDecryptKt.decrypt2(new byte[]{}, 236) + heightUnit + StringDecryptKt.decrypt2(new byte[]{}, 210) + widthUnit);
                    LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 51), StringDecryptKt.decrypt2(new byte[]{}, 240) + leftMargin + StringDecoder.decode(new byte[]{}, 87) + topMargin);
                    layoutParams.leftMargin = leftMargin;
                    layoutParams.topMargin = topMargin;

                    activity.addContentView(frameLayout, layoutParams);
                    hashMap.put(adItem.getPosId(), frameLayout);
                    return frameLayout;

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    private void loadAdSource(String className) {
        if (className == null)
            return;

        ClassLoader classLoader = ActivityTracker.class.getClassLoader();
        try {
            assert classLoader != null;
            Class<BaseAdController> classPageHost = BaseAdController.class;
            Class<?> factory = classLoader.loadClass(className);
            if (classPageHost.isAssignableFrom(factory)) {
                BaseAdController pageHost = (BaseAdController) factory.newInstance();
                if (pageHost.init(getCurrentActivity())) {
                    adSources.add(pageHost);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getDisplayModeFrom(ActivityTracker activityTracker) {
        return activityTracker.displayMode;
    }

    private AdItem findAdByParams(HashMap<String, String> params, boolean z) {
        if (params == null) {
            return null;
        }
        String id = params.get(StringDecoder.decode(new byte[]{}, 179));
        if (id == null) {
            return null;
        }
        AdItem adItem = adsById.get(Integer.parseInt(id));
        if (z && adItem != null && params.size() > 5) {
            adItem.applyParams(params);
        }
        return adItem;
    }

    private FrameLayout getOrCreateContainer(Activity activity, String str, AdItem adItem) {
        String nativeActivName = ConfigManager.getShared().getValue(StringDecryptKt.decrypt2(new byte[]{}, 248));
        String className = activity.getClass().getName();
        LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 135), StringDecryptKt.decrypt2(new byte[]{}, 108) + nativeActivName + StringDecryptKt.decrypt2(new byte[]{}, 103) + className);
        if (str.equals(StringDecoder.decode(new byte[]{}, 121)) && TextUtils.equals(className, nativeActivName)) {
            return null;
        }

        String id = "" + activity.hashCode();
        HashMap<String, FrameLayout> layoutMap = containersByActivity.get(id);
        if (layoutMap != null) {
            FrameLayout layout;
            if (layoutMap.containsKey(str) && adItem == null) {
                layout = layoutMap.get(str);
                if (layout.getParent() != null) {
                    ((ViewGroup) layout.getParent()).removeView(layout);
                }
                activity.addContentView(layout, layout.getLayoutParams());
                return layout;
            }
            if (adItem != null && layoutMap.containsKey(adItem.getPosId())) {
                layout = layoutMap.get(adItem.getPosId());
                if (layout.getParent() != null) {
                    ((ViewGroup) layout.getParent()).removeView(layout);
                }
                activity.addContentView(layout, layout.getLayoutParams());
                return layout;
            }
            if (adItem != null && (adItem.getSource().equals(StringDecryptKt.decrypt2(new byte[]{}, 243)) || adItem.getSource().equals(StringDecryptKt.decrypt2(new byte[]{}, 122)))) {
                FrameLayout banner = layoutMap.get(adItem.getPosId());
                if (banner != null) {
                    return banner;
                }
                LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 202), StringDecryptKt.decrypt2(new byte[]{}, 16) + adItem.getPosId());
                return createBannerLayout(adItem, activity, layoutMap);
            }
        } else {
            layoutMap = new HashMap<>();
            FrameLayout fl_insertads = new FrameLayout(activity);
            FrameLayout.LayoutParams insertads_lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            insertads_lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            fl_insertads.setTag(StringDecryptKt.decrypt2(new byte[]{}, 62));
            activity.addContentView(fl_insertads, insertads_lp);
            layoutMap.put(StringDecoder.decode(new byte[]{}, 88), fl_insertads);
            layoutMap.put(StringDecryptKt.decrypt2(new byte[]{}, 176), fl_insertads);

            FrameLayout fl_native = new FrameLayout(activity);
            fl_native.setTag(StringDecoder.decode(new byte[]{}, 37));
            WindowManager windowManager = (WindowManager) activity.getSystemService(StringDecryptKt.decrypt2(new byte[]{}, 218));
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            int width = displayMetrics.widthPixels;
            int height = displayMetrics.heightPixels;

            // work with portrait dimensions
            if (width >= height) {
                int tmp = height;
                height = width;
                width = tmp;
            }
            if (((float) width) / height > 0.8 || PromoBanner.getInstance().getDimenSize() == 0) {
                adWidth = height * 3;
                adWidth /= 5;
            } else {
                adWidth = WindowManager.LayoutParams.MATCH_PARENT;
            }

            String native_params = StringDecryptKt.decrypt2(new byte[]{}, 108) + adWidth + StringDecryptKt.decrypt2(new byte[]{}, 73) + displayMetrics.heightPixels;
            LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 207), native_params);
            FrameLayout.LayoutParams native_lp = new FrameLayout.LayoutParams(adWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
            native_lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            activity.addContentView(fl_native, native_lp);
            layoutMap.put(StringDecryptKt.decrypt2(new byte[]{}, 186), fl_native);
            layoutMap.put(StringDecryptKt.decrypt2(new byte[]{}, 233), fl_native);

            FrameLayout view_charge = new FrameLayout(activity);
            view_charge.setTag(StringDecryptKt.decrypt2(new byte[]{}, 221));
            FrameLayout.LayoutParams charge_lp = new FrameLayout.LayoutParams(adWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
            charge_lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            charge_lp.bottomMargin = 100;
            activity.addContentView(view_charge, charge_lp);
            layoutMap.put(StringDecryptKt.decrypt2(new byte[]{}, 105), view_charge);

            createBannerLayout(adItem, activity, layoutMap);

            FrameLayout view_header = new FrameLayout(activity);
            view_header.setTag(StringDecoder.decode(new byte[]{}, 204));
            FrameLayout.LayoutParams header_lp = new FrameLayout.LayoutParams(-1, -1);
            activity.addContentView(view_header, header_lp);
            layoutMap.put(StringDecoder.decode(new byte[]{}, 199), view_header);

            FrameLayout view_chat = new FrameLayout(activity);
            view_chat.setTag(StringDecryptKt.decrypt2(new byte[]{}, 23));
            FrameLayout.LayoutParams chat_lp = new FrameLayout.LayoutParams(-1, -1);
            activity.addContentView(view_chat, chat_lp);
            layoutMap.put(StringDecryptKt.decrypt2(new byte[]{}, 87), view_chat);

            FrameLayout view_visible = new FrameLayout(activity);
            FrameLayout view_invisible = new FrameLayout(activity);
            FrameLayout.LayoutParams visible_lp = new FrameLayout.LayoutParams(-1, -1);
            view_visible.setTag(StringDecryptKt.decrypt2(new byte[]{}, 230));
            view_invisible.setTag(StringDecryptKt.decrypt2(new byte[]{}, 246));

            activity.addContentView(view_visible, visible_lp);
            activity.addContentView(view_invisible, visible_lp);
            layoutMap.put(StringDecryptKt.decrypt2(new byte[]{}, 108), view_invisible);
            layoutMap.put(StringDecoder.decode(new byte[]{}, 144), view_visible);
            layoutMap.put(StringDecoder.decode(new byte[]{}, 130), view_visible);

            FrameLayout layout_earnings = new FrameLayout(activity);
            FrameLayout.LayoutParams earnings_lp = new FrameLayout.LayoutParams(-2, -2);
            layout_earnings.setTag(StringDecoder.decode(new byte[]{}, 85));
            activity.addContentView(layout_earnings, earnings_lp);
            layoutMap.put(StringDecoder.decode(new byte[]{}, 44), layout_earnings);

            FrameLayout layout_bubble1 = new FrameLayout(activity);
            activity.addContentView(layout_bubble1, new FrameLayout.LayoutParams(1, 1));
            layoutMap.put(StringDecryptKt.decrypt2(new byte[]{}, 98), layout_bubble1);

            FrameLayout layout_bubble2 = new FrameLayout(activity);
            activity.addContentView(layout_bubble2, new FrameLayout.LayoutParams(-2, -2));
            layoutMap.put(StringDecoder.decode(new byte[]{}, 93), layout_bubble2);

            FrameLayout layout_swipe_view = new FrameLayout(activity);
            activity.addContentView(layout_swipe_view, new FrameLayout.LayoutParams(-1, -1));
            layoutMap.put(StringDecoder.decode(new byte[]{}, 246), layout_swipe_view);
            layout_swipe_view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    return false;
                }
            });
            FrameLayout layout_menu = new FrameLayout(activity);
            FrameLayout.LayoutParams menu_lp = new FrameLayout.LayoutParams(-1, -1);
            layout_menu.setTag(StringDecoder.decode(new byte[]{}, 41));
            activity.addContentView(layout_menu, menu_lp);
            layoutMap.put(StringDecoder.decode(new byte[]{}, 193), layout_menu);
            layoutMap.put(StringDecoder.decode(new byte[]{}, 182), layout_menu);

            containersByActivity.put(id, layoutMap);
            if (layoutMap.get(str) != null) {
                return layoutMap.get(str);
            }
        }
        FrameLayout frameLayout2 = new FrameLayout(activity);
        FrameLayout.LayoutParams LP = new FrameLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        frameLayout2.setTag(str);
        activity.addContentView(frameLayout2, LP);
        layoutMap.put(str, frameLayout2);
        containersByActivity.put(id, layoutMap);
        return frameLayout2;
    }

    private void scheduleDelayedCheck(final AdItem adItem) {
        if (adItem != null && adItem.getSource().equals(StringDecryptKt.decrypt2(new byte[]{}, 250)) || adItem.getSource().equals(StringDecoder.decode(new byte[]{}, 112))) {

            MainThread2.runDelayed(new Runnable() {
                @Override
                public void run() {
                    probeSdk();
                }
            }, 2000L);

        }
    }

    private void loadAllSources() {
        for (String key : configKeys) {
            loadAdSource(key);
        }
    }

    public static ActivityTracker getInstance6() {
        return OverlayAdManager.getInstance();
    }

    public static ActivityTracker getInstance() {
        return OverlayAdManager.getInstance();
    }

    /** A banner facade (ad.base.controller.BannerAd): its id and the ad it binds, null before one is bound. */
    public interface BannerRender {
        String getAdId();

        AdItem getAdSlot();
    }

    /** Keeps a banner facade while it lives, so that the ad it binds can be found, closed and released with it. */
    public void addRender(BannerRender render) {
        renders.add(render);
    }

    public void removeRender(BannerRender render) {
        renders.remove(render);
    }

    /** Starts the banner of the id: 0 when it is kept here, -1 before the manager has its application, -2 for an unknown banner. */
    public int loadAD(String adId) {
        if (application == null) {
            return -1;
        }
        for (BannerRender render : renders) {
            if (render.getAdId().equals(adId)) {
                return 0;
            }
        }
        return -2;
    }

    /** Closes the ad bound to the banner, as closeAD(String) does for an ad named by its parameters. */
    public void closeAD(BannerRender render) {
        final AdItem slot = render.getAdSlot();
        if (slot != null) {
            MainThreadRunner.runOnMainThread(new Runnable() {
                public void run() {
                    updateOrClose(slot);
                }
            });
        }
    }

    private void attachView(final View view, String str, ViewGroup viewGroup) {
        if (viewGroup != null) {
            if ((!StringDecryptKt.decrypt2(new byte[]{}, 109).equals(str)) && (!StringDecoder.decode(new byte[]{}, 133).equals(str))) {
                viewGroup.removeAllViews();
            }

            if (StringDecryptKt.decrypt2(new byte[]{}, 34).equals(str) || StringDecryptKt.decrypt2(new byte[]{}, 163).equals(str)) {
                try {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                    if (layoutParams == null) {
                        layoutParams = new FrameLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        layoutParams.gravity = Gravity.CENTER;
                    }
                    view.setLayoutParams(layoutParams);
                } catch (Exception e) {
                    LogUtil.debugLog(StringDecryptKt.decrypt2(new byte[]{}, 110), e.getMessage());
                }
            } else if (StringDecoder.decode(new byte[]{}, 202).equals(str) || StringDecryptKt.decrypt2(new byte[]{}, 94).equals(str)) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }

            if (view.getParent() != null) {
                viewGroup.addView((View) view.getParent());
            } else {
                viewGroup.addView(view);
            }
        }
    }

    private AdItem findAdFromParams(HashMap<String, String> params) {
        return findAdByParams(params, true);
    }

    public ActivityHost createListener(final AdItem adItem) {
        return new ActivityHost() {
            @Override
            public Activity getActivity() {
                return getCurrentActivity();
            }

            @Override
            public ViewGroup getParent() {
                return getContainer(adItem.getSource());
            }

            @Override
            public void showMessage(View view, String msg) {
                LogUtil.debugLog(StringDecryptKt.decrypt2(new byte[]{}, 17), StringDecoder.decode(new byte[]{}, 123));
                if (adItem != null && (adItem.getType().equals(StringDecryptKt.decrypt2(new byte[]{}, 60)) || adItem.getType().equals(StringDecoder.decode(new byte[]{}, 43)) || adItem.getSource().equals(StringDecryptKt.decrypt2(new byte[]{}, 35)))) {
                    adItem.markClosed();
                }
                if (!adItem.getPosId().equals(StringDecryptKt.decrypt2(new byte[]{}, 37)) && !adItem.getPosId().equals(StringDecoder.decode(new byte[]{}, 36))) {
                    if (adItem.getPosId().equals(StringDecryptKt.decrypt2(new byte[]{}, 108))) {
                        getInstance6().attachAdView(view, StringDecryptKt.decrypt2(new byte[]{}, 8));
                        return;
                    }
                    if (adItem.getPosId().contains(StringDecoder.decode(new byte[]{}, 122))) {
                        getInstance6().attachAdView(view, StringDecryptKt.decrypt2(new byte[]{}, 61));
                        return;
                    }
                    if (adItem.getPosId().contains(StringDecryptKt.decrypt2(new byte[]{}, 235))) {
                        view.setAlpha(0.0f);
                        getInstance6().attachAdView(view, StringDecryptKt.decrypt2(new byte[]{}, 227));
                        return;
                    }
                    if (adItem.getSource().equals(StringDecoder.decode(new byte[]{}, 50)) && adItem.isPreloaded()) {
                        getInstance6().attachAdView(view, StringDecryptKt.decrypt2(new byte[]{}, 173));
                        LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 179), StringDecoder.decode(new byte[]{}, 134));
                        return;
                    }
                    if (adItem.getPosId().equals(StringDecryptKt.decrypt2(new byte[]{}, 142)) || adItem.getPosId().equals(StringDecoder.decode(new byte[]{}, 77))) {
                        getInstance6().attachAdView(view, StringDecoder.decode(new byte[]{}, 11));
                        return;
                    }
                    if (!adItem.getSource().equals(StringDecryptKt.decrypt2(new byte[]{}, 241)) && !adItem.getSource().equals(StringDecoder.decode(new byte[]{}, 165))) {
                        getInstance6().attachAdView(view, msg);
                        return;
                    }
                } else if (adItem.isForced()) {
                    getInstance6().addViewToContainer(view, StringDecryptKt.decrypt2(new byte[]{}, 58), adItem);
                    return;
                }
                getInstance6().addViewToContainer(view, msg, adItem);
            }
        };
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public void activityOnCreate(Activity activity) {
    }

    public void activityOnDestroy(Activity activity) {
        for (BaseAdController adSource : adSources) {
            if (adSource != null) {
                adSource.onDestroy();
            }
        }
        if (activity != null) {
            containersByActivity.remove("" + activity.hashCode());
        }
    }

    public void activityOnPause(Activity activity) {
        for (BaseAdController adSource : adSources) {
            if (adSource != null) {
                adSource.onPause();
            }
        }
    }

    public void activityOnResume(Activity activity) {
        LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 255), StringDecoder.decode(new byte[]{}, 81));
        for (BaseAdController adSource : adSources) {
            if (adSource != null) {
                adSource.onResume();
            }
        }
    }

    public void applicationAttachBaseContext(Application application, Context context) {
        this.application = application;
        loadConfigKeys();
        loadAllSources();
        if (adSources.size() > 0) {
            for (int i = 0; i < adSources.size(); i++) {
                adSources.get(i).applicationAttachBaseContext(application, context);
            }
        }
        if (ComponentRegistry.localStore != null) {
            ComponentRegistry.localStore.flush();
        }
        AdConfigFetcher.scheduleConfigFetch();
    }

    public void applicationOnCreate(Application application) {
        this.application = application;
        if (adSources.size() > 0) {
            for (int i = 0; i < adSources.size(); i++) {
                adSources.get(i).applicationOnCreate(application);
            }
        }
    }

    public void closeAD(String str) {
        final AdItem findAdFromParams = findAdFromParams(AdConfigFetcher.parseJsonToMap(str));
        if (findAdFromParams != null) {
            synchronized (this) {
                MainThreadRunner.runOnMainThread(new Runnable() {
                    public void run() {
                        updateOrClose(findAdFromParams);
                    }
                });
            }
        }
    }

    public void dispatchTouchEvent(MotionEvent motionEvent) {
        LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 84), StringDecoder.decode(new byte[]{}, 118));
        for (BaseAdController adSource : adSources) {
            if (adSource != null) {
                adSource.dispatchTouchEvent(motionEvent);
            }
        }
    }

    public Application getApplication() {
        return application;
    }

    public void notifyClose(String str) {
        ProxyManager.getInstance().sendMessage(str);
    }

    public void updateOrClose(AdItem adItem) {
        LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 77), StringDecryptKt.decrypt2(new byte[]{}, 156) + adItem);
        AdItem findAdById = findAdById(adItem.getId());
        if (findAdById != null) {
            if ((adItem.getState() != AdItem.STATE_EXPIRED) && (findAdById.getState() != AdItem.STATE_EXPIRED) || !(findAdById.getPlacement().equalsIgnoreCase(StringDecryptKt.decrypt2(new byte[]{}, 208)) || findAdById.getPlacement().equalsIgnoreCase(StringDecryptKt.decrypt2(new byte[]{}, 90)) || findAdById.getPlacement().equalsIgnoreCase(StringDecryptKt.decrypt2(new byte[]{}, 21)))) {

                findAdById.update(adItem);
                String parentId = findAdById.getParentId();
                BaseAdController findAdSource = findAdSource(parentId);
                LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 99), StringDecoder.decode(new byte[]{}, 202) + parentId + StringDecoder.decode(new byte[]{}, 154) + adItem.getPosId() + StringDecoder.decode(new byte[]{}, 255) + adItem.getType() + StringDecoder.decode(new byte[]{}, 114) + adItem.getSource());
                if (findAdById.getType().equalsIgnoreCase(StringDecryptKt.decrypt2(new byte[]{}, 32)) || TextUtils.equals(findAdById.getType(), StringDecryptKt.decrypt2(new byte[]{}, 241)) || (TextUtils.equals(findAdById.getType(), StringDecryptKt.decrypt2(new byte[]{}, 190)) && getAdDelegate(adItem) != null)) {

                    ProxyManager.getInstance().dispatchRequest(findAdById.getId());
                } else if (findAdSource != null) {
                    findAdSource.closeAD(findAdById);
                } else {
                    LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 103), StringDecoder.decode(new byte[]{}, 163) + parentId);
                }
            }
        }
    }

    public void updateAdState(String str, boolean z, int i) {
        AdItem findAdByParams = findAdByParams(AdConfigFetcher.parseJsonToMap(str), false);
        if (findAdByParams != null) {
            if (z) {
                findAdByParams.refresh();
            } else {
                findAdByParams.setCountdown(i);
            }
        }
    }

    public void hideAds() {
        if (showState != 1) {
            LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 5), StringDecoder.decode(new byte[]{}, 54));
            showState = 1;
            MainThreadRunner.runOnMainThread(new Runnable() {
                public void run() {
                    FrameLayout visible_container = getContainer(StringDecoder.decode(new byte[]{}, 178));
                    FrameLayout default_ads_container = getContainer(StringDecoder.decode(new byte[]{}, 176));
                    if ((visible_container != null && visible_container.getChildCount() > 0) || (default_ads_container != null && default_ads_container.getChildCount() > 0)) {
                        restoreAds();
                        return;
                    }
                    FrameLayout layout_menu = getContainer(StringDecoder.decode(new byte[]{}, 144));
                    FrameLayout layout_bubble1 = getContainer(StringDecoder.decode(new byte[]{}, 145));
                    showLayout(layout_menu);
                    showLayout(layout_bubble1);
                }
            });
        }
    }

    public AdItem parseAdFromString(String params) {
        if (TextUtils.isEmpty(params)) {
            return null;
        }
        return findAdFromParams(AdConfigFetcher.parseJsonToMap(params));
    }

    public void showLayout(FrameLayout frameLayout) {
        if (frameLayout != null) {
            if (displayMode != 1) {
                if (displayMode == 2) {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) frameLayout.getLayoutParams();
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    params.width = savedWidth == -3 ? adWidth : savedWidth;
                    savedWidth = -3;
                    frameLayout.setLayoutParams(params);
                }
                frameLayout.setVisibility(View.VISIBLE);
            } else {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) frameLayout.getLayoutParams();
                LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 206), StringDecryptKt.decrypt2(new byte[]{}, 79) + adWidth + StringDecryptKt.decrypt2(new byte[]{}, 255) + params.width + StringDecryptKt.decrypt2(new byte[]{}, 50) + savedWidth);

                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.width = savedWidth == -3 ? adWidth : savedWidth;
                savedWidth = -3;
                frameLayout.setLayoutParams(params);
            }
        }
    }

    public AdData requestAd(String str, int i, int i2, int i3, int i4) {
        HashMap<String, String> parseJsonToMap = AdConfigFetcher.parseJsonToMap(QueryBuilder.build(str, i, i2, i3, i4, 0));
        if (parseJsonToMap.containsKey(StringDecryptKt.decrypt2(new byte[]{}, 229))) {
            return getAdDelegate(new AdItem(parseJsonToMap));
        }
        LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 29), StringDecryptKt.decrypt2(new byte[]{}, 232) + str);
        return null;
    }

    public void loadConfigKeys() {
        configKeys.clear();
        List list;

        try {
            String assetName = ConfigManager.getShared().getValue(StringDecoder.decode(new byte[]{}, 139));
            list = ConfigLoader.loadListing(application, assetName);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 90), StringDecoder.decode(new byte[]{}, 210) + list.size());
            for (int itr0 = 0; itr0 < list.size(); ++itr0) {
                String fullPath = (String) list.get(itr0);
                Element elem = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(fullPath.getBytes())).getDocumentElement();
                if (elem != null) {
                    Element nameNode = (Element) elem.getElementsByTagName(StringDecoder.decode(new byte[]{}, 236)).item(0);
                    if (nameNode != null && !(configKeys.contains(nameNode.getTextContent()))) {
                        configKeys.add(nameNode.getTextContent());
                    }
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public AdItem findAdById(int id) {
        if (id < 0) {
            return null;
        }
        return adsById.get(id);
    }

    public boolean showAd(final ConfigStore configStore) {
        if (ComponentRegistry.reporter != null) {
            ComponentRegistry.reporter.clear();
        }
        if (ComponentRegistry.adPolicy != null) {
            ComponentRegistry.adPolicy.refresh();
        }
        AdConfigFetcher.loadRemoteConfig();
        AdConfigFetcher.applyRemoteConfig();
        final BaseAdController findAdSource = findAdSource(configStore.getValue());
        if (findAdSource != null) {
            MainThreadRunner.runOnMainThread(new Runnable() {
                public void run() {
                    findAdSource.loadAdSource(configStore);
                }
            });
            return true;
        }
        return false;
    }

    public void loadAd(String json) {
        final AdItem itemFromJson = new AdItem();
        if (!itemFromJson.isValidKey(json)) {
            return;
        }
        synchronized (this) {
            adsById.put(itemFromJson.getId(), itemFromJson);
            MainThreadRunner.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    String targetKey = itemFromJson.getParentId();
                    final BaseAdController findAdSource = findAdSource(targetKey);
                    if (findAdSource != null) {
                        if (itemFromJson.getType().equals(StringDecoder.decode(new byte[]{}, 144)) || itemFromJson.getType().equals(StringDecryptKt.decrypt2(new byte[]{}, 253)) || itemFromJson.getType().contains(StringDecoder.decode(new byte[]{}, 86)) || itemFromJson.getType().equals(StringDecoder.decode(new byte[]{}, 241))) {
                            itemFromJson.setListener(new AdItem.Listener() {
                                @Override
                                public void onLoaded(AdData data) {
                                    ProxyManager.getInstance().setOption(itemFromJson.getId(), data);
                                    LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 104), StringDecoder.decode(new byte[]{}, 245) + itemFromJson.getId());
                                }

                                @Override
                                public void onFailed(String err, String code) {
                                    LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 79), StringDecryptKt.decrypt2(new byte[]{}, 59) + itemFromJson.getId());
                                }
                            });
                        }

                        itemFromJson.startLoading();
                        findAdSource.loadAD(itemFromJson);
                        LoadTimeRecorder.getInstance7().recordTime(itemFromJson.getType());
                    } else {
                        itemFromJson.setError("", StringDecoder.decode(new byte[]{}, 159) + targetKey);
                        LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 212), StringDecryptKt.decrypt2(new byte[]{}, 122) + targetKey);
                    }
                }
            });
        }
    }

    public boolean canShow(AdItem adItem) {
        return ProxyManager.getInstance().submitRequest(adItem);
    }

    public void onAdStatus(String str, int i) {
    }

    public void clearStaleAds() {
        synchronized (this) {
            Iterator<Integer> it = ((AbstractMap<Integer, AdItem>) adsById).keySet().iterator();
            while (it.hasNext()) {
                Integer adId = it.next();
                AdItem adItem = adsById.get(adId);
                if (adItem != null && (adItem.getState() == AdItem.STATE_EXPIRED || adItem.getState() == AdItem.STATE_CLOSED)) {
                    adItem.destroy();
                    it.remove();
                }
            }
        }
    }

    public boolean onAdLoaded(AdData data, ActivityHost listener) {
        if (data == null || data.getItem() == null) {
            return false;
        }
        try {
            AdItem itemFromData = data.getItem();
            AdItem itemFromList = findAdById(itemFromData.getId());
            HashMap<String, String> params = itemFromData.getParams();
            if (!itemFromData.getSource().equals(StringDecryptKt.decrypt2(new byte[]{}, 185))) {
                RequestSigner.setParams(params);
            }
            itemFromList.update(itemFromData);
            if (adsById.size() > 30) {
                clearStaleAds();
            }
            LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 44), StringDecoder.decode(new byte[]{}, 124) + itemFromData);
            scheduleDelayedCheck(itemFromData);
            return ProxyManager.getInstance().dispatchAsync(data, listener);
        } catch (Exception e) {
            return false;
        }
    }

    public boolean shouldSkip() {
        return false;
    }

    public void addViewToContainer(View view, String parentKey, AdItem item) {
        attachView(view, parentKey, getAdContainer(parentKey, item));
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void checkAd(String load) {
        final AdItem findAdFromParams = findAdFromParams(AdConfigFetcher.parseJsonToMap(load));
        if (findAdFromParams != null) {
            synchronized (this) {
                MainThreadRunner.runOnMainThread(new Runnable() {
                    public void run() {
                        String parentId = findAdFromParams.getParentId();
                        BaseAdController findAdSource = findAdSource(parentId);
                        if (findAdSource != null) {
                            findAdSource.checkAD(findAdFromParams);
                        } else {
                            LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 190), StringDecryptKt.decrypt2(new byte[]{}, 186) + parentId);
                        }
                    }
                });
            }
        }
    }

    public Activity getCurrentActivity() {
        Activity activity = AdSdkManager.getInstance4().getActivity();
        if (activity != null) {
            LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 30), StringDecoder.decode(new byte[]{}, 40) + activity.getLocalClassName());
        }
        if (activity == null) {
            activity = AdManager.getInstance().getActivity();
        }
        return activity;
    }

    public void showAds(final boolean z) {
        String deviceID = DeviceIdentity.getDeviceId();
        LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 156), StringDecryptKt.decrypt2(new byte[]{}, 163) + deviceID);
        if (z || DeviceIdentity.getStoredRetryCount() != 0 || deviceID.contains(StringDecoder.decode(new byte[]{}, 61))) {
            LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 60), StringDecoder.decode(new byte[]{}, 80));
            if (showState != 0) {
                LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 246), StringDecryptKt.decrypt2(new byte[]{}, 6));
                showState = 0;
                MainThreadRunner.runOnMainThread(new Runnable() {
                    public void run() {
                        FrameLayout menu_layout = getContainer(StringDecoder.decode(new byte[]{}, 181));
                        FrameLayout charge_layout = getContainer(StringDecryptKt.decrypt2(new byte[]{}, 190));
                        hideLayout(menu_layout, z);
                        hideLayout(charge_layout, z);

                    }
                });
                return;
            }
            return;
        }
        LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 35), StringDecoder.decode(new byte[]{}, 82));
    }

    public BaseAdController findAdSource(String str) {
        for (BaseAdController adSource : adSources) {
            if (adSource != null && adSource.getName().equalsIgnoreCase(str)) {
                return adSource;
            }
        }
        return null;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public void restoreAds() {
        showAds(false);
    }

    public void hideLayout(FrameLayout frameLayout, boolean z) {
        String deviceID = DeviceIdentity.getDeviceId();
        LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 5), StringDecryptKt.decrypt2(new byte[]{}, 141) + deviceID);
        if (z || DeviceIdentity.getStoredRetryCount() != 0 || deviceID.contains(StringDecryptKt.decrypt2(new byte[]{}, 138))) {
            if (frameLayout != null) {
                ViewGroup.LayoutParams layoutParams;
                if (displayMode != 1) {
                    if (displayMode == 2) {
                        layoutParams = frameLayout.getLayoutParams();
                        if (savedWidth == -3) {
                            savedWidth = layoutParams.width;
                        }
                        layoutParams.height = 1;
                        layoutParams.width = 1;
                        frameLayout.setLayoutParams(layoutParams);
                    }
                    frameLayout.setVisibility(View.GONE);
                } else {
                    layoutParams = frameLayout.getLayoutParams();
                    if (savedWidth == -3) {
                        savedWidth = layoutParams.width;
                    }
                    layoutParams.height = 1;
                    layoutParams.width = 1;
                    frameLayout.setLayoutParams(layoutParams);
                }
            }
        } else {
            LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 143), StringDecryptKt.decrypt2(new byte[]{}, 138));
        }
    }

    public void onCloseRequest(String params) {
        notifyClose(params);
    }

    public boolean openAd(final AdItem itemFromJson, final ActivityHost listener) {
        if (ComponentRegistry.reporter != null && ComponentRegistry.reporter.isActive()
                && ComponentRegistry.reporter.shouldBlock(itemFromJson.getAdId()) && !itemFromJson.isExempt()) {
            itemFromJson.reportOpenFailure(StringDecoder.decode(new byte[]{}, 186), "");
            LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 136), StringDecoder.decode(new byte[]{}, 125));
            itemFromJson.notifyOpenFailed();
            return false;
        }
        final AdItem itemFromList = findAdById(itemFromJson.getId());
        if (itemFromList == null) {
            LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 149), StringDecoder.decode(new byte[]{}, 5));
            return false;
        }
        final BaseAdController findAdSource;
        final String parentId;
        HashMap<String, String> params = itemFromList.getParams();
        if (!itemFromJson.getSource().equals(StringDecoder.decode(new byte[]{}, 90))) {
            RequestSigner.setParams(params);
        }

        itemFromList.update(itemFromJson);
        parentId = itemFromList.getParentId();
        if (adsById.size() > 30) {
            clearStaleAds();
        }
        LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 191), StringDecryptKt.decrypt2(new byte[]{}, 247) + itemFromList.getSummary());
        scheduleDelayedCheck(itemFromList);
        findAdSource = findAdSource(parentId);
        String type = itemFromList.getType();
        adjustPosition(itemFromList);
        if (findAdSource == null) {
            itemFromList.reportOpenFailure("", StringDecryptKt.decrypt2(new byte[]{}, 124) + parentId);
            LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 109), StringDecoder.decode(new byte[]{}, 238) + parentId);
            ProxyManager.getInstance().resetState(itemFromList.getId());
            return false;
        }
        itemFromList.validate();
        if (!type.equalsIgnoreCase(StringDecryptKt.decrypt2(new byte[]{}, 169)) && !type.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 145))) {
            if (getAdDelegate(itemFromJson) != null) {
                if (TextUtils.equals(StringDecoder.decode(new byte[]{}, 134), itemFromList.getType())) {
                    return ProxyManager.getInstance().dispatchOpen(itemFromList, listener);
                }
            }
            itemFromList.markLoading();
            MainThread2.post3(new Runnable() {
                public void run() {
                    ActivityHost activityHost = listener;
                    if (activityHost != null) {
                        findAdSource.openAD(itemFromList, activityHost);
                    } else {
                        findAdSource.openAD(itemFromList, createListener(itemFromList));
                    }
                }
            });
            return true;
        }
        return ProxyManager.getInstance().dispatchOpen(itemFromList, listener);
    }

    public void releaseAd(AdItem adItem) {
        if (adItem != null) {
            int id = adItem.getId();
            if (adsById.containsKey(id)) {
                adsById.remove(id);
            }
            String cmd = adItem.getType();
            if (cmd.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 80)) || cmd.equalsIgnoreCase(StringDecryptKt.decrypt2(new byte[]{}, 21))) {
                ProxyManager.getInstance().resetState(id);
            }
            adItem.destroy();
        }
    }

    public ConcurrentHashMap<Integer, AdItem> getAdMap() {
        return adsById;
    }

    public AdData getAdDelegate(AdItem item) {
        if (item != null) {
            String json = StringDecoder.decode(new byte[]{}, 31) + item.getId() + StringDecryptKt.decrypt2(new byte[]{}, 235) + item.getType();
            LogUtil.debugLog(StringDecoder.decode(new byte[]{}, 251), json);
            AdData data = (AdData) ProxyManager.getInstance().getOption(item.getId());
            if (data != null) {
                data.getItem().setState(item);
            }
            return data;
        }
        LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 191), StringDecoder.decode(new byte[]{}, 192));
        return null;
    }

    public void closeAdById(String json) {
        final AdItem item = findAdFromParams(AdConfigFetcher.parseJsonToMap(json));
        if (item != null) {
            item.markExpired();
            AdManager.getInstance().onDiscard(item);
        }
        final BaseAdController findAdSource = item != null ? findAdSource(item.getParentId()) : null;
        if (findAdSource != null) {
            MainThreadRunner.runOnMainThread(new Runnable() {
                public void run() {
                    try {
                        String type = item.getType();
                        if (type.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 236)) || type.equalsIgnoreCase(StringDecryptKt.decrypt2(new byte[]{}, 7))) {
                            ProxyManager.getInstance().resetState(item.getId());
                        }
                        findAdSource.clearTimeOutAd(item);
                        clearStaleAds();
                    } catch (Throwable th) {
                        LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 135), StringDecoder.decode(new byte[]{}, 179));
                    }
                }
            });
        }
    }

    public void attachAdView(View view, String parentKey) {
        attachView(view, parentKey, getContainer(parentKey));
    }

    public FrameLayout getContainer(String str) {
        Activity activity = getCurrentActivity();
        if (activity == null) {
            return null;
        }
        if ((str.equals(StringDecoder.decode(new byte[]{}, 147)) || str.equals(StringDecryptKt.decrypt2(new byte[]{}, 172)))

                && !(activity instanceof IInApp)) {

            return null;
        }
        return getOrCreateContainer(activity, str, null);
    }

    // Invokes an optional SDK class by reflection; the result is always {0, 0}.
    public int[] probeSdk() {
        int[] result = new int[]{0, 0};
        try {
            Class<?> cls = Class.forName(StringDecryptKt.decrypt2(new byte[]{}, 160));
            Method findServer = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, 85));
            findServer.invoke(cls.newInstance());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e2) {
            e2.printStackTrace();
        } catch (Exception e3) {
            e3.printStackTrace();
        } catch (Throwable th) {
        }
        return result;
    }

    public void hideContainer() {
        MainThreadRunner.runOnMainThread(new Runnable() {
            public void run() {
                FrameLayout container = getContainer(StringDecryptKt.decrypt2(new byte[]{}, 242));
                Log.i(StringDecryptKt.decrypt2(new byte[]{}, 134), StringDecryptKt.decrypt2(new byte[]{}, 77) + getDisplayModeFrom(ActivityTracker.this));
                if (container != null) {
                    if (getDisplayModeFrom(ActivityTracker.this) != 1) {
                        container.setVisibility(View.INVISIBLE);
                    } else {
                        ViewGroup.LayoutParams params = container.getLayoutParams();
                        params.height = 1;
                        params.width = 1;
                        container.setLayoutParams(params);
                    }
                }
            }
        });
    }

    public int getShowState() {
        return showState;
    }

    public void openAdByParams(String params) {
        AdItem adItem = null;
        List<AdItem> ads = getInstance6().getAdList(params);
        if (ads != null) {
            adItem = ads.get(0);
            if (ads.size() > 1) {
                adItem.setParam(StringDecryptKt.decrypt2(new byte[]{}, 20), params);
            }
        }
        final AdItem target = adItem;
        HashMap<String, String> map = AdConfigFetcher.parseJsonToMap(params);
        if (target != null) {
            target.applyParams(map);
            synchronized (this) {
                MainThreadRunner.runOnMainThread(new Runnable() {
                    public void run() {
                        openAd(target, createListener(target));
                    }
                });
            }
        }
    }

    public void showContainer() {
        MainThreadRunner.runOnMainThread(new Runnable() {
            public void run() {
                FrameLayout container = getContainer(StringDecryptKt.decrypt2(new byte[]{}, 212));
                if (container != null) {
                    ViewGroup.LayoutParams params;
                    if (getDisplayModeFrom(ActivityTracker.this) != 1) {
                        container.setVisibility(View.VISIBLE);
                    } else {
                        params = container.getLayoutParams();
                        params.height = WindowManager.LayoutParams.MATCH_PARENT;
                        params.width = WindowManager.LayoutParams.MATCH_PARENT;
                        container.setLayoutParams(params);
                    }
                    container.requestLayout();
                    if (container.getChildCount() > 0 && getShowState() == 1) {
                        restoreAds();
                    }
                }
            }
        });
    }

    public List<AdItem> getAdList(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        String[] parts = json.split(StringDecryptKt.decrypt2(new byte[]{}, 95));
        List<AdItem> result = new ArrayList<>();
        for (int i = 0; i < parts.length; i++) {
            AdItem item = findAdFromParams(AdConfigFetcher.parseJsonToMap(parts[i]));
            result.add(item);
        }
        return result;
    }

    public FrameLayout getAdContainer(String key, AdItem adItem) {
        Activity activity = AdSdkManager.getInstance4().getLastActivity();
        LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 128), StringDecryptKt.decrypt2(new byte[]{}, 191) + (activity != null ? activity.getLocalClassName() : null));
        if (activity == null) {
            return null;
        }
        if ((key.equals(StringDecryptKt.decrypt2(new byte[]{}, 235)) && !(activity instanceof IInApp)) || key.equals(StringDecryptKt.decrypt2(new byte[]{}, 63))) {
            return null;
        }
        return getOrCreateContainer(activity, key, adItem);
    }

    public void onAdReady(String str) {
    }

    public void setEnabled(boolean z) {
        enabled = z;
    }

    public int getAdPriority(int id) {
        AdItem itemFromList = findAdById(id);
        if (itemFromList != null) {
            return itemFromList.getPriority();
        }
        return 0;
    }

    public AdData requestAdSimple(String str) {
        return requestAd(str, 0, 0, 0, 0);
    }
}
