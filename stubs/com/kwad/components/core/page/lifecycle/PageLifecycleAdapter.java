// Stand-in for the ad SDK's PageLifecycleListener whose callbacks default to doing nothing.
package com.kwad.components.core.page.lifecycle;

import com.kwad.components.core.proxy.ProxyPage;

public class PageLifecycleAdapter implements PageLifecycleListener {
    @Override
    public void onPageVisible(ProxyPage page) {
    }

    @Override
    public void onPageInvisible(ProxyPage page) {
    }
}
