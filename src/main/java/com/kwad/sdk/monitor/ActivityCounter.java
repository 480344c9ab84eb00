/*
 * Counts how often configured activities are created. register installs a creation listener only
 * when the config carries at least one activity rule. Each created activity then goes to
 * recordMatch, which picks a class name per rule and increments a stored counter for it in
 * preferences. Failures are logged rather than thrown, so a bad rule never breaks the host
 * activity's creation.
 */
package com.kwad.sdk.monitor;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.lifecycle.ActivityListenerAdapter;
import com.kwad.sdk.core.lifecycle.ActivityMonitor;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.PrefUtils;
import com.kwad.sdk.utils.ReflectUtils;
import com.xfm.og.StringDecoder;

import java.util.List;

import app.log.AppLog2;
import app.util.crypto.StringDecryptKt;

public final class ActivityCounter {
    public static final String TAG = StringDecoder.decode(new byte[]{}, 21) + ReflectValueResolver.class.getSimpleName();

    public static void register(@NonNull FuncConfig func) {
        final List<FuncConfig.ActivityRule> activityRules = func.activityRules;
        // With no rules, no listener is installed and ActivityMonitor is not initialized here.
        if (activityRules == null || activityRules.isEmpty()) return;
        ActivityMonitor.init();
        ActivityMonitor.addListener(new ActivityListenerAdapter() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                super.onActivityCreated(activity, savedInstanceState);
                try {
                    recordMatch(activity, activityRules);
                } catch (Throwable e) {
                    Logger2.error(TAG, AppLog2.stackTraceToString(e));
                }
            }
        });
    }

    /**
     * Returns the runtime class name of the object held in the named field, not the field's own
     * value. An empty field name or a null field value gives an empty string, which recordMatch
     * treats as no match.
     */
    private static String fetchFromActivity(Object activity, String fieldName) {
        String value = "";
        if (!TextUtils.isEmpty(fieldName)) {
            // 通过反射获取字段值
            Object field = ReflectUtils.getField(activity, fieldName);
            if (field != null) {
                value = field.getClass().getName();
            }
        }
        return value;
    }

    public static void recordMatch(Activity activity, @NonNull List<FuncConfig.ActivityRule> rules) {
        try {
            for (FuncConfig.ActivityRule rule : rules) {
                if (rule == null) {
                    continue;
                }
                String matchedClass = "";
                // A rule matches exactly by class name or, when it names a field, by class-name
                // prefix. For example, rule class com.a.Host with field f matches activity
                // com.a.HostActivity, and the counted name is then the class of the object in f.
                if (TextUtils.equals(activity.getClass().getName(), rule.activityClassName)) {
                    // 直接匹配Activity类名
                    matchedClass = rule.activityClassName;
                } else if (!TextUtils.isEmpty(rule.fieldName) && activity.getClass().getName().startsWith(rule.activityClassName)) {
                    // 通过字段名获取类名
                    matchedClass = fetchFromActivity(activity, rule.fieldName);
                }

                // The stored count defaults to 0, so the first hit stores 1. Because the try wraps
                // the whole loop, an exception from one rule skips every rule after it.
                if (!TextUtils.isEmpty(matchedClass)) {
                    // 更新命中次数
                    int currentCount = PrefUtils.getInt(StringDecoder.decode(new byte[]{}, 197), matchedClass, 0) + 1;
                    PrefUtils.putInt(StringDecoder.decode(new byte[]{}, 150), matchedClass, currentCount);

                    // 打印匹配结果
                    Logger2.debug(TAG, StringDecryptKt.decrypt2(new byte[]{}, 118) + matchedClass + StringDecryptKt.decrypt2(new byte[]{}, 47) + currentCount);
                }
            }
        } catch (Throwable e) {
            Logger2.error(TAG, StringDecoder.decode(new byte[]{}, 47) + AppLog2.stackTraceToString(e));
        }
    }
}
