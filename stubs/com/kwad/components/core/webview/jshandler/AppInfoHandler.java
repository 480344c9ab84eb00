// Stand-in for the ad SDK's JS bridge handler of app info (not rebuilt here): only the models that its JSON codecs read and write.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.BaseModel;

public class AppInfoHandler {

    public static class AppInfoParam extends BaseModel {
        public String packageName;
        public int versionCode;
        public String appTag;
        public int appType;
        public int sdkType;
        public String appVersion;
        public String appName;
        public String appId;
        public String deviceId;
        public String osVersion;
        public String model;
        public String brand;
        public int screenWidth;
        public String screenHeight;
        public int language;
        public String networkType;
        public String ipAddress;
        public int imei;
        public int totalMemory;
        public int totalStorage;
        public int orientation;
    }

    public static class AppInfo extends BaseModel {
        public int type;
        public String appName;
        public String pkgName;
        public String version;
        public int versionCode;
        public int targetSdk;
        public String md5;
        public String url;
        public String deepLink;
        public String icon;
        public String label;
        public String appId;
        public String description;
        public boolean showDialog;
        public boolean autoStart;
        public boolean ignoreVersion;
    }
}
