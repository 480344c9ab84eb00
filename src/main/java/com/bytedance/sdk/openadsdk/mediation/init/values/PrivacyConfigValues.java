/*
 * Converts an IMediationPrivacyConfig into a SparseArray under keys 262114 to 262118, in the same
 * way as MediationConfigValues. Each entry is a ValueGetter that calls the matching config method
 * whenever get() runs, so privacy choices such as OAID use or personalised-ad limits are read when
 * consumed rather than copied at build time. A null config produces null.
 */
package com.bytedance.sdk.openadsdk.mediation.init.values;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;

import java.util.List;

import app.bridge.valueset.builder.core.impl.MonthView;

public class PrivacyConfigValues {

    /**
     * 构造隐私配置参数
     * @param config 入参
     */
    public static final SparseArray<Object> buildPrivacyValues(final IMediationPrivacyConfig config) {
        MonthView builder = MonthView.create();
        // Returns null for a null config before any getter captures it.
        if (config == null) {
            return null;
        }
        // The app list and device IMEI list are passed as the List the config returns, read lazily
        // through get().
        builder.put(262114, new ValueSet.ValueGetter() {
            public List value() {
                return config.getCustomAppList();
            }

            @Override
            public Object get() {
                return value();
            }
        });

        builder.put(262115, new ValueSet.ValueGetter() {
            public List value() {
                return config.getCustomDevImeis();
            }

            @Override
            public Object get() {
                return value();
            }
        });

        builder.put(262116, new ValueSet.ValueGetter() {
            public Boolean value() {
                return config.isCanUseOaid();
            }

            @Override
            public Object get() {
                return value();
            }
        });

        builder.put(262117, new ValueSet.ValueGetter() {
            public Boolean value() {
                return config.isLimitPersonalAds();
            }

            @Override
            public Object get() {
                return value();
            }
        });

        builder.put(262118, new ValueSet.ValueGetter() {
            public Boolean value() {
                return config.isProgrammaticRecommend();
            }

            @Override
            public Object get() {
                return value();
            }
        });

        // The getters are flattened into the SparseArray form used across the bridge.
        return builder.build().sparseArray();
    }
}
