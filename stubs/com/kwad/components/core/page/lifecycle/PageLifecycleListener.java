// Stand-in for the ad SDK's listener of an ad page becoming visible or invisible.
package com.kwad.components.core.page.lifecycle;

import com.kwad.components.core.proxy.ProxyPage;

public interface PageLifecycleListener {
    void onPageVisible(ProxyPage page);

    void onPageInvisible(ProxyPage page);
}
