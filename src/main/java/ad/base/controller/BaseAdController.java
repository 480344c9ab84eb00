/*
 * Routes ad actions to per-format agents. Most public methods read the AdItem's type string,
 * compare it in order against decoded constants, and forward the item to the agent field that owns
 * that type; when no constant matches, the error goes back through the item's reportError. The
 * agent fields start null and are assigned from outside, and a null agent turns its branch into a
 * silent no-op. loadAD can defer dispatch: it polls the init agent's active flag every 2000 ms and
 * applies delayLoadAdTime. loadAdSource and openSplash drive the init and splash agents directly,
 * and the lifecycle hooks are do-nothing defaults for subclasses.
 */
package ad.base.controller;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.MotionEvent;

import ads.nativead.view.NativeAdData;
import app.assetconfig.reflect.LogUtil;
import app.assetconfig.reflect.MainThread2;
import app.page.lifecycle.BasePageListener;
import app.page.lifecycle.PageActionObserver;
import app.page.lifecycle.PageHandler;
import app.page.lifecycle.PageLifecycleListener;
import app.page.lifecycle.PageLoader;
import app.page.lifecycle.PageObserver;
import app.util.crypto.StringDecryptKt;
import com.xfm.og.StringDecoder;

public abstract class BaseAdController {

    /**
     * getLogTag is called while BaseAdController's fields are being initialized, before any
     * subclass fields are set. An override of getLogTag must therefore not read subclass state.
     */
    public String TAG = getLogTag();
    /**
     * Each agent handles one group of ad types, and all of them stay null until assigned.
     * baseInitAgent also gates loadAD and loadAdSource through its active flag.
     */
    public PageHandler baseInitAgent = null;
    public PageObserver baseBannerAgent = null;
    public BasePageListener baseMsgAgent = null;
    public PageActionObserver baseRewardVideoAgent = null;
    public PageLoader baseSplashAgent = null;
    public PageLifecycleListener baseIntersitialAgent = null;

    /**
     * This value is multiplied by 1000 before it reaches MainThread2.runDelayed. Zero means no
     * extra delay once the init agent is active.
     */
    private int delayLoadAdTime = 0;

    public abstract String getName();

    public String getLogTag() {
        return BaseAdController.class.getSimpleName();
    }

    // 检查广告
    public abstract void checkAD(AdItem adPageWrapper);

    // 广告关闭
    public void closeAD(AdItem o) {
        LogUtil.debugMessage(TAG, StringDecryptKt.decrypt2(new byte[]{}, 249) + o.getType());

        // Branches are tested in order and the first match wins. If getType returns null,
        // type.equals throws a NullPointerException before any agent is reached.
        String type = o.getType();
        if (type.equals(StringDecoder.decode(new byte[]{}, 99))) {
            if (baseIntersitialAgent != null) {
                baseIntersitialAgent.onCreate(o);
            }
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 8))) {
            if (baseSplashAgent != null) {
                baseSplashAgent.onCreate();
            }
        } else if (type.equals(StringDecryptKt.decrypt2(new byte[]{}, 145))) {
            if (baseRewardVideoAgent != null) {
                baseRewardVideoAgent.onCreate(o);
            }
        } else if (type.equals(StringDecryptKt.decrypt2(new byte[]{}, 80))) {
            if (baseIntersitialAgent != null) {
                baseIntersitialAgent.onDestroy5(o);
            }
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 235))) {
            if (baseBannerAgent != null) {
                baseBannerAgent.onCreate(o);
            }
        } else {
            // A type that matches no branch is reported on the item itself, with an empty first
            // argument. No agent is called in that case.
            o.reportError("", StringDecoder.decode(new byte[]{}, 206));
        }
    }

    // 广告开始加载.
    public void loadAD(AdItem o) {
        LogUtil.debugMessage(TAG, StringDecoder.decode(new byte[]{}, 112) + o.getType());
        String type = o.getType();
        // && binds tighter than ||, so this reads as (init agent present and inactive) or (delay
        // set). For example, with an active or absent init agent and delayLoadAdTime 3, the branch
        // runs and dispatch waits 3000. With an inactive init agent, the branch runs whatever the
        // delay is.
        if ( baseInitAgent != null && !baseInitAgent.active || delayLoadAdTime!= 0 ) {
            LogUtil.debugMessage(TAG, o.getSource() + StringDecoder.decode(new byte[]{}, 81) + o.getType());
            // The same inactive-init test picks both the Runnable and the wait. An inactive agent
            // gets a retry of loadAD after 2000; otherwise dispatchToAgent runs after
            // delayLoadAdTime * 1000.
            MainThread2.runDelayed(baseInitAgent != null && !baseInitAgent.active?
                    new Runnable() {
                        @Override
                        public void run() {
                            // Re-entering loadAD repeats the whole check. Retries continue every
                            // 2000 while the init agent stays inactive, and once it becomes active
                            // the configured delay is still applied before dispatch.
                            loadAD(o);
                        }
                    }:
                    new Runnable() {
                @Override
                public void run() {
                    // type was read before scheduling, so the deferred dispatch uses the item's
                    // type as it stood when loadAD was first entered.
                    dispatchToAgent(type, o);
                }
            },
                    baseInitAgent != null && !baseInitAgent.active? 2000: delayLoadAdTime * 1000);
        }else {
            dispatchToAgent(type, o);
        }
    }

    /**
     * This is the load step for each type. Two type constants share baseMsgAgent.onStop, and
     * baseMsgAgent serves more types here than any other agent.
     */
    private void dispatchToAgent(String type, AdItem o) {
        if (type.equals(StringDecoder.decode(new byte[]{}, 147))) {
            if (baseIntersitialAgent != null) {
                baseIntersitialAgent.onPrepare(o);
            }
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 23))) {
            if (baseBannerAgent != null) {
                baseBannerAgent.onDestroy3(o);
            }
        } else if (type.equals(StringDecryptKt.decrypt2(new byte[]{}, 159))) {
            if (baseRewardVideoAgent != null) {
                baseRewardVideoAgent.onDestroy4(o);
            }
        } else if (type.equals(StringDecryptKt.decrypt2(new byte[]{}, 62))
                || type.equals(StringDecryptKt.decrypt2(new byte[]{}, 5))) {
            if (baseMsgAgent != null) {
                baseMsgAgent.onStop(o);
            }
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 141))) {
            if (baseIntersitialAgent != null) {
                baseIntersitialAgent.onStop(o);
            }
        } else if (type.equals(StringDecryptKt.decrypt2(new byte[]{}, 119))) {
            if (baseMsgAgent != null) {
                baseMsgAgent.onStart(o);
            }
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 55))) {
            if (baseMsgAgent != null) {
                baseMsgAgent.onPrepare(o);
            }
        } else if (type.equals(StringDecryptKt.decrypt2(new byte[]{}, 179))) {
            if (baseMsgAgent != null) {
                baseMsgAgent.onRestart(o);
            }
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 211))) {
            if (baseSplashAgent != null) {
                baseSplashAgent.onPrepare(o);
            }
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 194))) {
            if (baseMsgAgent != null) {
                baseMsgAgent.onFinish(o);
            }
        } else {
            // An unmatched type reports an error instead of throwing, so a caller that posted the
            // load never receives an exception.
            o.reportError("", StringDecoder.decode(new byte[]{}, 12));
        }
    }

    /**
     * The default returns null, so callers must handle a missing native ad unless a subclass
     * overrides this.
     */
    public NativeAdData getNativeAd(AdItem o) {
        return null;
    }

    /**
     * This is an empty default. Subclasses that support a combined load-and-show path override it.
     */
    public void loadAndShowAD(AdItem o) {

    }

    /**
     * The host o2 is forwarded only to the banner and splash agents. The other branches ignore it.
     */
    public void openAD(AdItem o, ActivityHost o2) {
        LogUtil.debugMessage(TAG, StringDecoder.decode(new byte[]{}, 254) + o.getType());

        String type = o.getType();
        if (type.equals(StringDecoder.decode(new byte[]{}, 174))) {
            if (baseIntersitialAgent != null) {
                baseIntersitialAgent.onRestart(o);
            }
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 18))) {
            if (baseBannerAgent != null) {
                baseBannerAgent.onPrepare(o, o2);
            }
        } else if (type.equals(StringDecryptKt.decrypt2(new byte[]{}, 134))) {
            if (baseIntersitialAgent != null) {
                baseIntersitialAgent.onStart(o);
            }
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 104))) {
            if (baseRewardVideoAgent != null) {
                baseRewardVideoAgent.onPrepare(o);
            }
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 44))) {
            if (baseSplashAgent != null) {
                baseSplashAgent.onStop(o, o2);
            }
        } else if (!type.equals(StringDecryptKt.decrypt2(new byte[]{}, 139))) {
            // this last known type needs no action here; anything else is an error
            o.reportError("", StringDecryptKt.decrypt2(new byte[]{}, 217));
        }
    }

    /**
     * The default reports success without touching the activity.
     */
    public boolean init(Activity mainActivity) {
        return true;
    }

    public void applicationOnCreate(Application application) {
    }

    public void applicationAttachBaseContext(Application application,
                                             Context base) {
    }

    public void dispatchTouchEvent(MotionEvent ev) {
    }

    /**
     * The default returns false. Subclasses override it to change that result.
     */
    public boolean onBackPressed() {
        return false;
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }


    /**
     * This starts the init agent only while it exists and is not yet active. Calling it again
     * after activation does nothing.
     */
    public void loadAdSource(ConfigStore configStore) {
        if (baseInitAgent != null && !baseInitAgent.active) {
            // Both callbacks are empty, so no outcome is observed here. loadAD instead re-reads
            // active every 2000 to learn when loading can proceed.
            baseInitAgent.onEvent(configStore, new PageHandler.Callback2() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError() {
                }
            });
        }
    }

    public void openSplash(String adUnitId, String adSourceString, String adRsString, String orderId) {
        if (baseSplashAgent != null) {
            // The init agent is wired in as the splash agent's listener before the request starts.
            // The four strings are passed through unchanged.
            baseSplashAgent.listener = baseInitAgent;
            baseSplashAgent.onDestroy(adUnitId, adSourceString, adRsString, orderId);
        } else {
            // With no splash agent, the call only logs a trace and the splash request is dropped.
            LogUtil.debugTrace(TAG, StringDecryptKt.decrypt2(new byte[]{}, 4));
        }
    }

    public void clearTimeOutAd(AdItem o) {
        LogUtil.debugMessage(TAG, StringDecoder.decode(new byte[]{}, 100) + o.getType());
        String type = o.getType();
        // Seven type constants clear from baseMsgAgent by item id. One more type further down also
        // maps to baseMsgAgent.
        if (type.equals(StringDecoder.decode(new byte[]{}, 211))
                || type.equals(StringDecoder.decode(new byte[]{}, 142))
                || type.equals(StringDecryptKt.decrypt2(new byte[]{}, 45))
                || type.equals(StringDecoder.decode(new byte[]{}, 222))
                || type.equals(StringDecryptKt.decrypt2(new byte[]{}, 231))
                || type.equals(StringDecoder.decode(new byte[]{}, 221))
                || type.equals(StringDecryptKt.decrypt2(new byte[]{}, 82))) {
            if (baseMsgAgent != null) {
                baseMsgAgent.removeItem(o.getItemId());
            }
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 198))) {
            if (baseBannerAgent != null) {
                baseBannerAgent.removeItem(o.getItemId());
            }
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 116))) {
            if (baseRewardVideoAgent != null) {
                baseRewardVideoAgent.removeItem(o.getItemId());
            }
        } else if (type.equals(StringDecryptKt.decrypt2(new byte[]{}, 120))
                || type.equals(StringDecoder.decode(new byte[]{}, 224))) {
            // Two type constants share the interstitial agent's removal.
            if (baseIntersitialAgent != null) {
                baseIntersitialAgent.removeItem(o.getItemId());
            }
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 31))) {
            if (baseSplashAgent != null) {
                baseSplashAgent.removeItem(o.getItemId());
            }
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 72))) {
            // This separate branch also clears from baseMsgAgent, alongside the first group.
            if (baseMsgAgent != null) {
                baseMsgAgent.removeItem(o.getItemId());
            }
        } else {
            // As in the other dispatchers, an unknown type is reported through the item and
            // nothing is removed.
            o.reportError("", StringDecryptKt.decrypt2(new byte[]{}, 64));
        }
    }

    /**
     * A new value affects only loadAD calls that pass the delay check after it is set. Dispatches
     * already scheduled keep the wait computed when they were posted.
     */
    public void setDelayLoadAdTime(int delayLoadAdTime) {
        this.delayLoadAdTime = delayLoadAdTime;
    }

    public int getDelayLoadAdTime() {
        return delayLoadAdTime;
    }

}
