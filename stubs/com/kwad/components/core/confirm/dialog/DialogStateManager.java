// Stand-in for the ad SDK's DialogStateManager: counts the SDK dialogs that are showing.
package com.kwad.components.core.confirm.dialog;

import java.util.concurrent.atomic.AtomicInteger;

public final class DialogStateManager {
    private static final DialogStateManager INSTANCE = new DialogStateManager();
    private final AtomicInteger showing = new AtomicInteger();

    public static DialogStateManager getInstance() {
        return INSTANCE;
    }

    private final java.util.List<DialogStateListener> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    public void addListener(DialogStateListener listener) {
        listeners.add(listener);
    }

    public void removeListener(DialogStateListener listener) {
        listeners.remove(listener);
    }

    public void onDialogShow() {
        showing.incrementAndGet();
        for (DialogStateListener listener : listeners) {
            listener.onDialogShow();
        }
    }

    public void onDialogDismiss() {
        showing.updateAndGet(n -> Math.max(0, n - 1));
        for (DialogStateListener listener : listeners) {
            listener.onDialogDismiss();
        }
    }

    public boolean isDialogShowing() {
        return showing.get() > 0;
    }
}
