/*
 * Reads an optional section of the app config and, when it is enabled, probes the host app by
 * reflection for another SDK's version and channel, then sends them as a sampled report. The
 * config names a class, a static holder method, version and channel methods, and a flag class.
 * checkInBackground runs the same work as checkSdkInfo on an executor task. A missing section, a
 * config that fails to parse, an enabled value other than 1 or a class that cannot be loaded all
 * end the check with nothing sent.
 */
package com.kwad.sdk.sdkinfo;

import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.commercial.ReportBuilder;
import com.kwad.sdk.commercial.ReportSender;
import com.kwad.sdk.commercial.model.BaseReportModel;
import com.kwad.sdk.core.config.SdkConfigAccessor;
import com.kwad.sdk.functions.JsonFieldMapper;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.ExecutorUtils;
import com.kwad.sdk.utils.ReflectUtils;
import com.kwad.sdk.utils.Task;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public class SdkInfoChecker {
    public static void checkInBackground() {
        ExecutorUtils.execute(new Task() {
            @Override
            public final void doTask() {
                SdkInfoChecker.checkSdkInfo();
            }
        });
    }

    private static void fetchAndReport() {
        // The mapper picks one nested object out of the app config JSON; optJSONObject gives null
        // when it is absent, which skips the whole check.
        JSONObject appConfigData = SdkConfigAccessor.getSdkConfig().getAppConfigData(null, new JsonFieldMapper() {
            private static JSONObject extractData(JSONObject json) {
                return json.optJSONObject(StringDecryptKt.decrypt(new byte[]{}, 224));
            }

            @Override
            public final Object apply(Object obj) {
                return extractData((JSONObject) obj);
            }
        });
        if (appConfigData != null) {
            ConfigData configData = new ConfigData();
            try {
                configData.parseJson(appConfigData);
            } catch (Throwable e) {
                // skip the check when the config cannot be parsed
                return;
            }
            // Only the exact value 1 turns the check on; a missing field leaves the default 0.
            if (configData.enabled == 1) {
                SdkInfo resolveSdkInfo = resolveSdkInfo(ServiceProvider.getContext().getClassLoader(), configData);
                if (resolveSdkInfo != null) {
                    // The ratio 0.01 passes the sampling rate to the report builder, with the
                    // resolved SdkInfo as the event.
                    ReportSender.send(ReportBuilder.create().setAction(StringDecryptKt.decrypt(new byte[]{}, 165)).setRatio(0.01d).putParam(StringDecoder.decode(new byte[]{}, 167), StringDecryptKt.decrypt(new byte[]{}, 24)).setEvent(resolveSdkInfo).setType(com.kwai.adclient.kscommerciallogger.model.LogType.GENERAL));
                }
            }
        }
    }

    @Nullable
    private static SdkInfo resolveSdkInfo(ClassLoader classLoader, ConfigData configData) {
        // The class is loaded through the app context's class loader, and a null result means no
        // report at all.
        Class<?> loadClass = ReflectUtils.loadClass(configData.className, classLoader);
        if (loadClass == null) {
            return null;
        }
        SdkInfo sdkInfo = new SdkInfo();
        // Whether the flag class exists is recorded as 1 or 0, independent of whether the main
        // class was loaded.
        sdkInfo.classPresent = ReflectUtils.classExists(configData.flagClassName) ? 1 : 0;
        // The static holder method's return value becomes the receiver for both the version and
        // the channel calls, and each result is cast to String.
        Object callStaticMethod = ReflectUtils.callStaticMethod(loadClass, configData.holderMethod);
        sdkInfo.sdkVersion = (String) ReflectUtils.callMethod(callStaticMethod, configData.versionMethod);
        sdkInfo.channel = (String) ReflectUtils.callMethod(callStaticMethod, configData.channelMethod);
        return sdkInfo;
    }

    /**
     * Runs the check on the calling thread; use checkInBackground to keep it off the caller.
     */
    public static void checkSdkInfo() {
        fetchAndReport();
    }

    @KsJson
    public static class ConfigData extends BaseReportModel {
        public String channelMethod;
        public String className;
        public int enabled;
        public String flagClassName;
        public String holderMethod;
        public String versionMethod;
    }

    @KsJson
    public static class SdkInfo extends BaseReportModel {
        public String channel;
        public int classPresent;
        public String sdkVersion;
    }
}
