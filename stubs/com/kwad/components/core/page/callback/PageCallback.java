// Stand-in for the ad SDK's callback of a landing page.
package com.kwad.components.core.page.callback;

public interface PageCallback {
    void onClose();
}
