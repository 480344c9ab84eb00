/*
 * Answers a web page's bridge call with a snapshot of SDK, host-app, network, display and
 * device-identifier values. Each call to handle builds a fresh DeviceInfo through build() and
 * passes it straight to callback.onSuccess. No state is kept between calls, so onDestroy has
 * nothing to release. build() reads most values from the AppContextService obtained through
 * ServiceProvider, the plugin component when one is registered, and the device, network and
 * display utilities.
 */
package com.kwad.sdk.core.webview.handler;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.common.ui.DisplayUtils;
import com.kwad.sdk.components.ComponentManager;
import com.kwad.sdk.components.PluginComponent;
import com.kwad.sdk.core.response.base.BaseModel;
import com.kwad.sdk.core.webview.result.JsHandler;
import com.kwad.sdk.core.webview.result.ResultCallback;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppContextService;
import com.kwad.sdk.utils.AppUtils;
import com.kwad.sdk.utils.DeviceUtils;
import com.kwad.sdk.utils.NetworkUtils;
import com.kwad.sdk.utils.PrefUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

public final class DeviceInfoHandler implements JsHandler {
    @Override
    public final void handle(String params, @NonNull ResultCallback callback) {
        // The reply is synchronous, and every field is re-read on each call, so the values reflect
        // the moment of the call rather than a cached copy.
        callback.onSuccess(DeviceInfo.build());
    }

    @Override
    public final void onDestroy() {
    }

    @NonNull
    @Override
    public final String getKey() {
        // The name this handler answers to is produced at run time by StringDecoder.decode rather
        // than written as a literal.
        return StringDecoder.decode(new byte[]{}, 155);
    }

    /**
     * Fields are set only by build(); any field it leaves unset keeps its Java default (null, 0 or
     * false), for example pluginVersion when no plugin component exists.
     */
    @KsJson
    public static final class DeviceInfo extends BaseModel {

        public static DeviceInfo build() {
            DeviceInfo deviceInfo = new DeviceInfo();
            deviceInfo.sdkName = StringDecoder.decode(new byte[]{}, 60);
            // sdkVersionCode is a fixed constant here, as are sdkType and platform (both 1), so
            // they never vary with the device or host app.
            deviceInfo.sdkVersionCode = 3037605;
            deviceInfo.sdkVersion = StringDecryptKt.decrypt2(new byte[]{}, 211);
            deviceInfo.sdkUserAgent = StringDecoder.decode(new byte[]{}, 48);
            // ServiceProvider.get is called again for each field instead of being held in a local;
            // every call asks for the same AppContextService type.
            deviceInfo.apiVersion = ServiceProvider.get(AppContextService.class).getApiVersion();
            deviceInfo.apiVersionCode = ServiceProvider.get(AppContextService.class).getApiVersionCode();
            deviceInfo.sdkType = 1;
            // This one context is shared by the app version, network type, screen size, identifier
            // and bar height lookups below.
            Context context = ServiceProvider.get(AppContextService.class).getContext();
            deviceInfo.appVersion = AppUtils.getVersionName(context);
            deviceInfo.appName = ServiceProvider.get(AppContextService.class).getAppName();
            deviceInfo.appId = ServiceProvider.get(AppContextService.class).getAppId();
            // userId is always sent as an empty string, never null.
            deviceInfo.userId = "";
            deviceInfo.ip = PrefUtils.getIp();
            PluginComponent pluginComponent = ComponentManager.get(PluginComponent.class);
            // ComponentManager.get can return null; in that case pluginVersion stays null and the
            // remaining fields are still filled.
            if (pluginComponent != null) {
                deviceInfo.pluginVersion = pluginComponent.getVersion();
            }

            // Whatever getNetworkType returns is turned into text with String.valueOf, so a value
            // of 3 is sent as "3".
            deviceInfo.networkType = String.valueOf(NetworkUtils.getNetworkType(context));
            // The utility class is fully qualified because the nested model shares the simple name
            // DeviceInfo and would otherwise shadow it.
            deviceInfo.brand = com.kwad.sdk.utils.DeviceInfo.getBrand();
            deviceInfo.model = com.kwad.sdk.utils.DeviceInfo.getModel();
            deviceInfo.cpuModel = com.kwad.sdk.utils.DeviceInfo.getCpuModel();
            deviceInfo.platform = 1;
            deviceInfo.osVersion = com.kwad.sdk.utils.DeviceInfo.getOsVersion();
            deviceInfo.osApiLevel = com.kwad.sdk.utils.DeviceInfo.getOsApiLevel();
            deviceInfo.language = com.kwad.sdk.utils.DeviceInfo.getLanguage();
            deviceInfo.locale = com.kwad.sdk.utils.DeviceInfo.getLocale();
            deviceInfo.isPersonalized = ServiceProvider.get(AppContextService.class).isPersonalized();
            deviceInfo.deviceId = DeviceUtils.getDeviceId();
            deviceInfo.screenWidth = com.kwad.sdk.utils.DeviceInfo.getScreenWidth(context);
            deviceInfo.screenHeight = com.kwad.sdk.utils.DeviceInfo.getScreenHeight(context);
            // Each identifier comes from its own DeviceUtils call; the IMEI, serial number and MAC
            // lookups take the context, while the OAID lookup does not.
            deviceInfo.imei = DeviceUtils.getImei(context);
            deviceInfo.oaid = DeviceUtils.getOaid();
            deviceInfo.serialNumber = DeviceUtils.getSerialNumber(context);
            deviceInfo.macAddress = DeviceUtils.getMacAddress(context);
            // Both bar heights are in pixels; on a screen with density 3, the 50dp top bar gives
            // 150.
            deviceInfo.statusBarHeight = DisplayUtils.getStatusBarHeight(context);
            // 50dp converted to pixels
            deviceInfo.topBarHeight = DisplayUtils.dp2px(context, 50.0F);
            return deviceInfo;
        }

        public String sdkName;
        public int sdkVersionCode;
        public String sdkVersion;
        public String sdkUserAgent;
        public String apiVersion;
        public int apiVersionCode;
        public int sdkType;
        public String appVersion;
        public String appName;
        public String appId;
        public String userId;
        public String ip;
        public String pluginVersion;
        public String networkType;
        public String brand;
        public String model;
        public String cpuModel;
        public int platform;
        public String osVersion;
        public int osApiLevel;
        public String language;
        public String locale;
        public boolean isPersonalized;
        public String deviceId;
        public int screenWidth;
        public int screenHeight;
        public String imei;
        public String oaid;
        public String serialNumber;
        public String macAddress;
        public int statusBarHeight;
        public int topBarHeight;
    }
}
