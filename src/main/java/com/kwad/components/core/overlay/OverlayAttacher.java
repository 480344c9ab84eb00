/*
 * Adds an OverlayView that fills the current activity's content container, and removes it once, on
 * dismiss or when that activity is destroyed. attach takes the window from the static windowRef
 * when it is set, otherwise from the activity, and registers an ActivityMonitor listener.
 * detachView runs at most once per instance: it calls onDetached, removes the view and unregisters
 * the listener.
 */
package com.kwad.components.core.overlay;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.kwad.sdk.context.ContextHelper;
import com.kwad.sdk.core.lifecycle.ActivityListener;
import com.kwad.sdk.core.lifecycle.ActivityListenerAdapter;
import com.kwad.sdk.core.lifecycle.ActivityMonitor;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.xfm.og.StringDecoder;

import java.lang.ref.WeakReference;

import app.util.crypto.StringDecryptKt;

public final class OverlayAttacher implements OverlayCallback {

    /**
     * Shared by every instance; setWindowRef overrides which window attach uses, and
     * clearWindowRef restores the activity's own.
     */
    private static WeakReference<Window> windowRef;
    private WeakReference<Activity> activityRef;
    private ViewGroup container;
    private OverlayView overlayView;

    private OverlayListener listener;
    /**
     * Never reset, so after one detach this instance ignores further dismiss and destroy events.
     */
    private boolean dismissed;

    private final ActivityListener<Activity> lifecycleCallback = new ActivityListenerAdapter() {
        @Override
        public void onActivityDestroyed(Activity activity) {
            super.onActivityDestroyed(activity);
            // Unregisters on the first destroy event it receives, and detaches only when that
            // activity is the attached one.
            ActivityMonitor.getInstance().unregisterListener(this);
            if (activity.equals(OverlayAttacher.this.activityRef.get())) {
                detachView();
            }
        }
    };

    public static void setWindowRef(Window window) {
        windowRef = new WeakReference<>(window);
    }

    public static void clearWindowRef() {
        if (windowRef != null) {
            windowRef.clear();
        }
        windowRef = null;
    }

    public final boolean attach(AdTemplate adTemplate, OverlayListener listener) {
        try {
            this.listener = listener;
            final Activity activity = ActivityMonitor.getInstance().getCurrentActivity();
            if (activity == null || activity.isFinishing()) {
                Logger2.d(StringDecoder.decode(new byte[]{}, 174), new StringBuilder(StringDecryptKt.decrypt2(new byte[]{}, 46)).append(activity).toString());
                return false;
            }
            // If windowRef is set but its window was collected, get() returns null, getDecorView
            // throws, and the catch returns false.
            final Window window = windowRef != null ? windowRef.get() : activity.getWindow();
            final View content = window.getDecorView().findViewById(android.R.id.content);
            if (!(content instanceof ViewGroup)) return false;
            // activityRef is assigned before the lifecycle callback is registered, because the
            // callback dereferences it.
            activityRef = new WeakReference<>(activity);
            final Context context = ContextHelper.wrapContextIfNeed(activity);
            overlayView = new OverlayView(context, adTemplate, this);

            ActivityMonitor.getInstance().registerListener(lifecycleCallback);
            container = (ViewGroup) content;

            // -1 is MATCH_PARENT in both directions, so the overlay covers the whole content area.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);
            container.addView(overlayView, layoutParams);
            listener.onAttached();
            return true;
        } catch (Throwable e) {
            Logger2.d(StringDecryptKt.decrypt2(new byte[]{}, 206), new StringBuilder(StringDecryptKt.decrypt2(new byte[]{}, 115)).append(e).toString());
            Logger2.printStackTrace(e);
            return false;
        }
    }

    @Override
    public final void dismiss() {
        detachView();
    }

    private void detachView() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        // listener is the one passed to attach; onDetached is reported before the view is removed.
        listener.onDetached();
        if (container != null && overlayView != null) container.removeView(overlayView);
        ActivityMonitor.getInstance().unregisterListener(lifecycleCallback);
    }

}
