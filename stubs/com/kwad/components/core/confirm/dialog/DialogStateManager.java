// Stand-in for the ad SDK's DialogStateManager: counts the SDK dialogs that are showing.
package com.kwad.components.core.confirm.dialog;

import java.util.concurrent.atomic.AtomicInteger;

public final class DialogStateManager {
    private static final DialogStateManager INSTANCE = new DialogStateManager();
    private final AtomicInteger showing = new AtomicInteger();

    public static DialogStateManager getInstance() {
        return INSTANCE;
    }

    public void onDialogShow() {
        showing.incrementAndGet();
    }

    public void onDialogDismiss() {
        showing.updateAndGet(n -> Math.max(0, n - 1));
    }

    public boolean isDialogShowing() {
        return showing.get() > 0;
    }
}
