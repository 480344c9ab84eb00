/*
 * Shares one rotation monitor and one shake detector, held by a single instance, among many ad
 * views. Rotation data goes to the earliest registered listener that is not null. Shake events go
 * only to the visible view whose top or bottom edge is nearest the vertical middle of the screen.
 * Each sensor is created and started on the first matching add call, and later adds reuse it.
 * Remove calls only edit the lists, and pause and resume stop and restart the rotation monitor
 * alone. The static checkThrottle gives callers a process-wide 500 ms rate limit.
 */
package com.kwad.components.ad.nativead;

import android.content.Context;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.View;

import com.kwad.sdk.core.config.SdkConfigAccessor;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.sensor.RotationCallback;
import com.kwad.sdk.core.sensor.RotationMonitor;
import com.kwad.sdk.core.sensor.ShakeCallback;
import com.kwad.sdk.core.sensor.ShakeDetector;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.common.ui.DisplayUtils;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.VisibilityUtils;
import com.xfm.og.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import app.util.crypto.StringDecryptKt;

public final class NativeAdRotateManager {
    /**
     * Copy-on-write lists let sensor callbacks iterate while listeners are added or removed,
     * because each iterator walks a snapshot.
     */
    private CopyOnWriteArrayList<RotateListenerEntry> rotateListeners;
    private ShakeDetector angleSensor;
    private RotationMonitor rotateSensor;
    /**
     * Captured once, when the shake detector is first created, and used as the reference for the
     * screen's vertical middle.
     */
    private int screenHeight;
    /**
     * Static, so the throttle window is shared by all callers and guarded by the class lock in
     * checkThrottle.
     */
    private static long lastCheckTime = 0;
    private CopyOnWriteArrayList<ViewAngleEntry> viewEntries = new CopyOnWriteArrayList<>();

    public interface RotateDataListener {
        void onRotateData(String data);
    }

    public interface AngleListener {
        void onAngleChanged(double angle);
    }

    public static final class RotateListenerEntry {
        private RotateDataListener rotateListener;
        private Context mContext;

        public RotateListenerEntry(RotateDataListener listener, Context context) {
            this.rotateListener = listener;
            this.mContext = context;
        }

        public static RotateDataListener getRotateListener(RotateListenerEntry rotateListenerEntry) {
            return rotateListenerEntry.rotateListener;
        }
    }

    /**
     * The view is held through a WeakReference, so registering it does not keep it reachable.
     */
    public static final class ViewAngleEntry {
        private final WeakReference<View> viewRef;
        private final AngleListener angleListener;

        public ViewAngleEntry(AngleListener angleListener, View view) {
            this.viewRef = new WeakReference<>(view);
            this.angleListener = angleListener;
        }

        public static AngleListener getAngleListener(ViewAngleEntry viewAngleEntry) {
            return viewAngleEntry.angleListener;
        }

        public static WeakReference getViewRef(ViewAngleEntry viewAngleEntry) {
            return viewAngleEntry.viewRef;
        }
    }

    public NativeAdRotateManager() {
        this.rotateListeners = new CopyOnWriteArrayList<>();
    }

    /**
     * The first call creates the monitor with this rotateInfo and context. Later calls only pass
     * the new rotateInfo to it, and the monitor keeps the first context.
     */
    public final void addRotateListener(AdMatrixInfo.RotateInfo rotateInfo, Context context, RotateDataListener rotateDataListener) {
        if (this.rotateSensor == null) {
            startRotateSensor(rotateInfo, context);
        } else {
            this.rotateSensor.updateRotateInfo(rotateInfo);
        }
        this.rotateListeners.add(new RotateListenerEntry(rotateDataListener, context));
    }

    /**
     * Removes every entry holding this exact listener instance, compared by identity. Removing
     * while iterating works because the iterator walks a snapshot.
     */
    public final void removeRotateListener(RotateDataListener rotateDataListener) {
        Iterator<RotateListenerEntry> it = this.rotateListeners.iterator();
        while (it.hasNext()) {
            RotateListenerEntry next = it.next();
            if (next != null && RotateListenerEntry.getRotateListener(next) == rotateDataListener) {
                this.rotateListeners.remove(next);
            }
        }
        Logger2.d(StringDecryptKt.decrypt2(new byte[]{}, 205), StringDecryptKt.decrypt2(new byte[]{}, 12) + this.rotateListeners.size());
    }
    
    private void startRotateSensor(AdMatrixInfo.RotateInfo rotateInfo, Context context) {
        this.rotateSensor = new RotationMonitor(rotateInfo);
        this.rotateSensor.setListener(new RotationCallback() {
            @Override 
            public final void onRotation(String data) {
                // Entries whose listener is null are skipped, so the data reaches the earliest
                // entry with a non-null listener and stops there.
                if (rotateListeners != null) {
                    Iterator it = rotateListeners.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            return;
                        }
                        RotateListenerEntry next = (RotateListenerEntry) it.next();
                        if (next != null && RotateListenerEntry.getRotateListener(next) != null) {
                            // Only the first registered listener receives the data.
                            RotateListenerEntry.getRotateListener(next).onRotateData(data);
                            return;
                        }
                    }
                }
            }

            @Override
            public final void onFailed() {
            }
        });
        this.rotateSensor.startMonitoring(context);
    }

    /**
     * Returns true at most once per 500 ms window, and rejected calls do not move the window. For
     * example, with lastCheckTime at 1000, a call at 1300 returns false and one at 1600 returns
     * true and sets lastCheckTime to 1600.
     */
    public static synchronized boolean checkThrottle() {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        boolean allowed = false;
        if (elapsedRealtime - lastCheckTime > 500L) {
            lastCheckTime = elapsedRealtime;
            allowed = true;
        }
        return allowed;
    }

    /**
     * Failures are reported through ServiceProvider rather than thrown to the caller. The same
     * holds in resumeRotateSensor.
     */
    public final void pauseRotateSensor(Context context) {
        try {
            if (this.rotateSensor != null) {
                this.rotateSensor.stopMonitoring(context);
            }
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public final void resumeRotateSensor(Context context) {
        try {
            if (this.rotateSensor != null) {
                this.rotateSensor.startMonitoring(context);
            }
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Views that are null or have no context are ignored. Only the first accepted call sets
     * screenHeight and the detector's threshold; later thresholds are not used.
     */
    public final void addViewAngleListener(float threshold, View view, AngleListener angleListener) {
        if (view == null || view.getContext() == null) {
            return;
        }
        if (this.angleSensor == null) {
            this.screenHeight = DisplayUtils.getScreenHeight(view.getContext());
            startAngleSensor(threshold, view.getContext());
        }
        // Must come after startAngleSensor, because that method replaces viewEntries with a new
        // empty list and would drop an entry added earlier.
        this.viewEntries.add(new ViewAngleEntry(angleListener, view));
    }

    public final void removeViewAngleListener(AngleListener angleListener) {
        Iterator it = this.viewEntries.iterator();
        while (it.hasNext()) {
            ViewAngleEntry viewAngleEntry = (ViewAngleEntry) it.next();
            if (ViewAngleEntry.getAngleListener(viewAngleEntry) == angleListener) {
                this.viewEntries.remove(viewAngleEntry);
            }
        }
        Logger2.d(StringDecryptKt.decrypt2(new byte[]{}, 207), new StringBuilder(StringDecoder.decode(new byte[]{}, 43)).append(this.viewEntries.size()).toString());
    }

    private void startAngleSensor(float threshold, Context context) {
        this.angleSensor = new ShakeDetector(threshold);
        this.viewEntries = new CopyOnWriteArrayList();
        this.angleSensor.setListener(new ShakeCallback() {
            @Override
            public final void onShake(double angle) {
                if (viewEntries != null) {
                    dispatchAngleToClosestView(angle);
                    // Each dispatched shake schedules a restart of the detector 500 ms later.
                    IoUtils.runDelayed(new Task() {
                        @Override 
                        public final void doTask() {
                            Logger2.d(StringDecryptKt.decrypt2(new byte[]{}, 110), StringDecoder.decode(new byte[]{}, 218));
                            angleSensor.restart();
                        }
                    }, null, 500L);
                }
            }

            @Override 
            public final void onFailed() {
            }
        });

        // The threshold is given to the constructor and set again before monitoring starts.
        this.angleSensor.setThreshold(threshold);
        this.angleSensor.startMonitoring(context);
    }

    private void dispatchAngleToClosestView(double angle) {
        CopyOnWriteArrayList<ViewAngleEntry> entries = this.viewEntries;
        // The configured ratio is turned into a whole percentage, so 0.5 becomes 50, and only
        // views that pass VisibilityUtils.isVisible at that level compete.
        int visiblePercent = (int) (SdkConfigAccessor.getAxuRatio() * 100.0f);
        if (entries.isEmpty()) {
            return;
        }
        int minDistance = Integer.MAX_VALUE;
        ViewAngleEntry closest = null;
        ViewAngleEntry tied = null;
        for (ViewAngleEntry viewAngleEntry : entries) {
            WeakReference viewRef = ViewAngleEntry.getViewRef(viewAngleEntry);
            if (viewRef != null) {
                Rect rect = new Rect();
                if (((View) viewRef.get()).getGlobalVisibleRect(rect) && VisibilityUtils.isVisible((View) viewRef.get(), visiblePercent)) {
                    // Distance is taken from the nearer edge to the middle. With screenHeight 2000
                    // the middle is 1000: edges 800 and 1200 give 200, while edges 1100 and 1500
                    // give 100, so the second view is closer.
                    int distance = Math.min(Math.abs(rect.top - (this.screenHeight / 2)), Math.abs(rect.bottom - (this.screenHeight / 2)));
                    // A strictly smaller distance replaces closest, while an equal distance stores
                    // the entry in tied. Of several entries that match the current minimum, tied
                    // keeps the last one seen.
                    if (distance >= minDistance) {
                        if (distance == minDistance) {
                            tied = viewAngleEntry;
                        }
                    } else {
                        minDistance = distance;
                        closest = viewAngleEntry;
                    }
                }
            }
        }
        if (closest != null) {
            // Among views equally close to the screen center, the lower one wins.
            if (tied != null) {
                Rect closestRect = new Rect();
                ((View) ViewAngleEntry.getViewRef(closest).get()).getGlobalVisibleRect(closestRect);
                Rect tiedRect = new Rect();
                ((View) ViewAngleEntry.getViewRef(tied).get()).getGlobalVisibleRect(tiedRect);
                // With equal distances, a tied top of 1100 beats a closest top of 900, so the tied
                // entry is used.
                if (closestRect.top < tiedRect.top) {
                    closest = tied;
                }
            }
            ViewAngleEntry.getAngleListener(closest).onAngleChanged(angle);
        }
    }

    /**
     * The holder class is loaded on the first call, and that load creates the one shared instance.
     */
    public static NativeAdRotateManager getInstance() {
        return InstanceHolder.get2();
    }

    public final static class InstanceHolder {
        private static final NativeAdRotateManager INSTANCE = new NativeAdRotateManager();

        public static NativeAdRotateManager get2() {
            return INSTANCE;
        }
    }
}
