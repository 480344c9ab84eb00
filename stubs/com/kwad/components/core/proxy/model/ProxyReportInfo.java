// Stand-in for the ad SDK's report info of a proxied host call.
package com.kwad.components.core.proxy.model;

public class ProxyReportInfo {
    public int proxyType;
    public int proxyAction;
    public int proxyStatus;
    public String proxyExtra;
}
