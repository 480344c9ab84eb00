/*
 * Decides when queued push-ad dialogs may appear, by watching ad and proxy-page lifecycles. A
 * supported ad that shows gets a PushAdTask, which starts fetching its dialog at once. When that
 * ad closes, each task is asked to schedule itself. If the closed ad has a blocking style, or when
 * the last proxy page is destroyed, every task is asked for a short delayed show. Two weak maps
 * hold the ads being shown and the pages that are open, and canPush allows pushes only when
 * neither holds a blocker.
 */
package com.kwad.components.ad.push;

import com.kwad.components.core.internal.api.AdLifecycleListener;
import com.kwad.components.core.internal.api.AdWrapper;
import com.kwad.components.core.proxy.ProxyPage;
import com.kwad.components.core.proxy.ProxyPageListener;
import com.kwad.components.core.proxy.ProxyPageMonitor;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.xfm.og.GfKj;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import app.util.crypto.oooO000;

public class PushAdManager implements AdLifecycleListener {
    /**
     * Placeholder value stored in both weak maps; only the keys matter.
     */
    private static final Object lock = new Object();
    /**
     * Created lazily with double-checked locking on the class object; volatile so other threads
     * see a fully built instance.
     */
    private static volatile PushAdManager instance = null;
    private ProxyPageListener lifecycleListener;
    /**
     * Weak keys, so this map does not keep shown ads that are never closed reachable.
     */
    private Map<AdWrapper, Object> registeredAds;
    private Map<ProxyPage, Object> proxyPages;
    /**
     * adStyle values whose shown ads block pushing and whose closing triggers a dispatch.
     */
    private Set<Integer> pushStyles = new HashSet();
    /**
     * A task leaves this list through removeTask, which its dialog's dismissal calls.
     */
    private List<PushAdTask> tasks = new ArrayList();

    public static PushAdManager getInstance() {
        if (instance == null) {
            synchronized (PushAdManager.class) {
                if (instance == null) {
                    instance = new PushAdManager();
                }
            }
        }
        return instance;
    }

    private PushAdManager() {
        WeakHashMap weakHashMap = new WeakHashMap();
        this.registeredAds = weakHashMap;
        this.proxyPages = new WeakHashMap();
        // Tracks open proxy pages; pending push tasks are dispatched once the last one closes
        this.lifecycleListener = new ProxyPageListener() {
            @Override
            public final void onPageCreate(ProxyPage page) {
                super.onPageCreate(page);
                PushAdManager.this.proxyPages.put(page, PushAdManager.lock);
            }

            @Override
            public final void onDestroy(Object obj) {
                onPageDestroy((ProxyPage) obj);
            }

            @Override
            public final void onCreate(Object obj) {
                onPageCreate((ProxyPage) obj);
            }

            @Override
            public final void onPageDestroy(ProxyPage page) {
                super.onPageDestroy(page);
                PushAdManager.this.proxyPages.remove(page);
                if (PushAdManager.this.proxyPages.isEmpty()) {
                    PushAdManager.this.dispatchPushTasks();
                }
            }
        };
        ProxyPageMonitor.getInstance().addListener(this.lifecycleListener);
        // With these values, a shown ad whose adStyle is, for example, 13 makes canPush false
        // until it closes.
        this.pushStyles.add(2);
        this.pushStyles.add(3);
        this.pushStyles.add(13);
        this.pushStyles.add(6);
    }

    /**
     * A null template counts as non-blocking.
     */
    private boolean isPushStyle(AdTemplate adTemplate) {
        if (adTemplate == null) {
            return false;
        }
        int i = adTemplate.adStyle;
        Set<Integer> set = this.pushStyles;
        return set.contains(Integer.valueOf(i));
    }

    /**
     * Requires both the wrapper's own opt-in and the push flag in the ad info.
     */
    private static boolean isPushSupported(AdWrapper adWrapper) {
        if (adWrapper.supportPushAd()) {
            return AdInfoHelper.shouldShowPushAd(AdInfoHelper2.getAdInfo(adWrapper.getAdTemplate()));
        }
        return false;
    }

    @Override
    public final void onAdShow(AdWrapper adWrapper) {
        // Recorded before the push check, so every shown ad, push-capable or not, takes part in
        // canPush's style test.
        this.registeredAds.put(adWrapper, lock);
        if (isPushSupported(adWrapper)) {
            // The dialog fetch starts while the ad is still on screen, not at close time.
            PushAdTask pushAdTask = new PushAdTask(adWrapper);
            pushAdTask.requestPushDialog();
            this.tasks.add(pushAdTask);
        }
    }

    @Override
    public final void onAdClose(AdWrapper adWrapper) {
        this.registeredAds.remove(adWrapper);
        // Every task receives the closed wrapper; only the task whose template equals it posts its
        // delayed push.
        for (PushAdTask pushAdTask : this.tasks) {
            pushAdTask.schedulePush(adWrapper);
        }
        // Closing a blocking-style ad may have removed the last blocker, so pending tasks are
        // retried.
        if (isPushStyle(adWrapper.getAdTemplate())) {
            dispatchPushTasks();
        }
        // Removes this manager as the wrapper's lifecycle listener once the ad is closed.
        unbindAd(adWrapper);
    }

    /**
     * Example: with one shown ad of adStyle 2 this returns false whatever pages are open; with no
     * such ad but one open proxy page it is still false; only with neither is it true.
     */
    public final synchronized boolean canPush() {
        for (AdWrapper adWrapper : this.registeredAds.keySet()) {
            if (isPushStyle(adWrapper.getAdTemplate())) {
                return false;
            }
        }
        return this.proxyPages.isEmpty();
    }

    private synchronized void dispatchPushTasks() {
        // canPush is synchronized on the same monitor, which this thread already holds, so the
        // nested call does not block.
        boolean canPush = canPush();
        Logger2.d(oooO000.oooO000(new byte[]{}, 103), GfKj.oooO000(new byte[]{}, 64) + canPush);
        if (canPush) {
            // Each task only posts a 500 ms show, and skips even that while a scheduled push
            // message is pending.
            for (PushAdTask pushAdTask : this.tasks) {
                pushAdTask.scheduleDelayedShow();
            }
        }
    }

    /**
     * Adds this manager as a lifecycle listener; null is ignored.
     */
    public final void bindAd(AdWrapper adWrapper) {
        if (adWrapper != null) {
            adWrapper.addLifecycleListener(this);
        }
    }

    public final void unbindAd(AdWrapper adWrapper) {
        if (adWrapper != null) {
            adWrapper.removeLifecycleListener(this);
        }
    }

    public final void removeTask(PushAdTask pushAdTask) {
        if (pushAdTask != null) {
            this.tasks.remove(pushAdTask);
        }
    }
}
