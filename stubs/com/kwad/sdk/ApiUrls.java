// Stand-in for the ad SDK's server addresses of the SDK; the host sets the base (no address is built in).
package com.kwad.sdk;

public class ApiUrls {
    private static volatile String hostUrl = "";

    public static void setHostUrl(String url) {
        hostUrl = url == null ? "" : url;
    }

    public static String getHostUrl() {
        return hostUrl;
    }

    public static String getMobileIdUrl() {
        return hostUrl + "/mobileId";
    }

    public static String getConfigUrl() {
        return hostUrl + "/config";
    }

    public static String getBatchAdUrl() {
        return hostUrl + "/batch";
    }
}
