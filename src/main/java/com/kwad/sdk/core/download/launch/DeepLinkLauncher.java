/*
 * Opens a URL in another app through an Intent whose data is the parsed URI, and reports progress
 * to a StartCallback. The launch flags come from CommercialConfigService for the URI's scheme when
 * that service is registered. The callback hears onPreStart first, then onStart and onSuccess
 * around startActivity, and onError if anything throws. When no activity resolves the intent, the
 * callback's prepareFallback and allowFallback decide whether to launch anyway.
 */
package com.kwad.sdk.core.download.launch;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.CommercialConfigService;
import com.xfm.og.StringDecoder;

import java.util.List;

import app.util.crypto.StringDecryptKt;

/**
 * 深链跳转启动器
 */
public final class DeepLinkLauncher {

    /**
     * Uses EmptyStartCallback, whose allowFallback returns false, so this overload starts an
     * activity only when one resolves the intent.
     */
    public static int openUrl(Context context, String url) {
        return openUrlWithCallback(context, url, new EmptyStartCallback());
    }

    /**
     * Returns 1 after startActivity returns, 0 when nothing is launched (empty url, null context,
     * or no match with fallback refused), and -1 when any Throwable is caught, including one
     * thrown by the callback itself.
     */
    public static int openUrlWithCallback(Context context, String url,
                                          @NonNull StartCallback callback) {
        // Neither onPreStart nor any other callback method runs when the url is empty or the
        // context is null.
        if (!TextUtils.isEmpty(url) && context != null) {
            try {
                callback.onPreStart();
                Logger2.d(StringDecoder.decode(new byte[]{},
                                154),
                        new StringBuilder(StringDecryptKt.decrypt2(new byte[]{}, 225)).append(url).toString());
                Uri dpUri = Uri.parse(url);

                int priority = -1;
                CommercialConfigService commercialConfigService =
                        ServiceProvider.get(CommercialConfigService.class);
                if (commercialConfigService != null) {
                    // Without the service, priority stays -1 and the default flag below is used.
                    priority = commercialConfigService.getLaunchFlags(dpUri.getScheme());
                }

                Intent intent = new Intent();
                intent.setAction(StringDecryptKt.decrypt2(new byte[]{}, 41));
                intent.setData(dpUri);
                Logger2.d(StringDecoder.decode(new byte[]{},
                                162),
                        new StringBuilder(StringDecoder.decode(new byte[]{}, 77))
                                .append(priority).toString());
                // A positive value replaces all flags, so NEW_TASK is set only if the configured
                // value contains it; for example 0 or -1 gives exactly FLAG_ACTIVITY_NEW_TASK.
                if (priority > 0) {
                    intent.setFlags(priority);
                } else {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }

                // MATCH_DEFAULT_ONLY counts only activities that accept CATEGORY_DEFAULT, the ones
                // startActivity can reach through an implicit intent.
                List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(intent,
                        PackageManager.MATCH_DEFAULT_ONLY);
                if (resolveInfos != null && resolveInfos.size() > 0) {
                    // 找到能处理intent的应用，可以发起调起
                    callback.onStart();
                    context.startActivity(intent);
                    callback.onSuccess();
                    return 1;
                } else {
                    // 没有找到，默认不发启调起，子类可进行特殊处理
                    callback.prepareFallback();
                    // On this path startActivity can throw if nothing handles the intent; the
                    // catch below then reports the error and returns -1.
                    if (callback.allowFallback()) {
                        // 尝试发启
                        callback.onStart();
                        context.startActivity(intent);
                        callback.onSuccess();
                        return 1;
                    } else {
                        return 0;
                    }
                }
            } catch (Throwable throwable) {
                // onError runs only for failures after the url and context checks pass.
                callback.onError(throwable);
                return -1;
            }
        } else {
            return 0;
        }
    }

    public interface StartCallback {
        /**
         * 在调用跳转前
         */
        void onPreStart();

        /**
         * 在跳转前
         */
        void onStart();

        /**
         * 无直接可用的Intent时调用
         */
        void prepareFallback();

        /**
         * 允许尝试进行启动
         */
        boolean allowFallback();

        /**
         * 成功拉起调用
         */
        void onSuccess();

        /**
         * 发生错误时调用
         *
         * @param throwable 发生的异常
         */
        void onError(Throwable throwable);
    }

    /**
     * No-op callback; onPreStart, prepareFallback and allowFallback are final, so subclasses can
     * hook only onStart, onSuccess and onError and can never enable fallback.
     */
    public static class EmptyStartCallback implements StartCallback {

        @Override
        public final void onPreStart() {

        }

        @Override
        public void onStart() {

        }

        @Override
        public final void prepareFallback() {

        }

        @Override
        public final boolean allowFallback() {
            return false;
        }

        @Override
        public void onSuccess() {

        }

        @Override
        public void onError(Throwable throwable) {

        }
    }
}
