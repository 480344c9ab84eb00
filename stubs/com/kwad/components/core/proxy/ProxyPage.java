// Stand-in for the ad SDK's full-screen page run inside a host activity.
package com.kwad.components.core.proxy;

public class ProxyPage {
}
