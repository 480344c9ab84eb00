// Stand-in for the ad SDK's listener of its pages' create and destroy; the untyped callbacks hand on to the page ones.
package com.kwad.components.core.proxy;

public class ProxyPageListener {
    public void onCreate(Object page) {
        onPageCreate((ProxyPage) page);
    }

    public void onDestroy(Object page) {
        onPageDestroy((ProxyPage) page);
    }

    public void onPageCreate(ProxyPage page) {
    }

    public void onPageDestroy(ProxyPage page) {
    }
}
