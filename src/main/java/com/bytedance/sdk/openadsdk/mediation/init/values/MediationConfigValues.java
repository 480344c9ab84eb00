/*
 * Converts an IMediationConfig into an integer-keyed SparseArray under keys 264101 to 264111 so it
 * can cross the bridge. Most entries are ValueGetter objects that keep a reference to config and
 * call the matching getter each time get() runs, so those values are read when consumed rather
 * than when the array is built. The user-segment entry 264103 is instead built at once into a
 * nested SparseArray by UserInfoSegmentValues. A null config produces null instead of an array.
 */
package com.bytedance.sdk.openadsdk.mediation.init.values;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationConfig;

import java.util.Map;

import app.bridge.valueset.builder.core.impl.MonthView;

import org.json.JSONObject;

public class MediationConfigValues {

    /**
     * 构造初始化配置参数
     *
     * @param config 入参
     */
    public static final SparseArray<Object> buildConfigValues(final IMediationConfig config) {
        MonthView builder = MonthView.create();
        // A null config returns before anything is put, so callers must handle a null result.
        if (config == null) {
            return null;
        }
        // The anonymous getter's value() has a typed result, while get() returns the same object
        // for the ValueSet side.
        builder.put(264101, new ValueSet.ValueGetter() {
            public String value() {
                return config.getPublisherDid();
            }

            @Override
            public Object get() {
                return value();
            }
        });

        builder.put(264102, new ValueSet.ValueGetter() {
            public Boolean value() {
                return config.isOpenAdnTest();
            }

            @Override
            public Object get() {
                return value();
            }
        });

        // If the segment info is null, null is stored under 264103 rather than leaving the key
        // out. The getter runs twice, once for the test and once for the argument.
        builder.put(264103,
                (config.getMediationConfigUserInfoForSegment() != null) ? UserInfoSegmentValues.buildUserInfoValues(config.getMediationConfigUserInfoForSegment()) : null);

        builder.put(264104, new ValueSet.ValueGetter() {
            public Map value() {
                return config.getLocalExtra();
            }

            @Override
            public Object get() {
                return value();
            }
        });

        // getHttps is read through a getter like the others, so a config whose answer changes
        // after building is seen by later reads.
        builder.put(264105, new ValueSet.ValueGetter() {
            public Boolean value() {
                return config.getHttps();
            }

            @Override
            public Object get() {
                return value();
            }
        });

        builder.put(264106, new ValueSet.ValueGetter() {
            public JSONObject value() {
                return config.getCustomLocalConfig();
            }

            @Override
            public Object get() {
                return value();
            }
        });

        builder.put(264107, new ValueSet.ValueGetter() {
            public String value() {
                return config.getOpensdkVer();
            }

            @Override
            public Object get() {
                return value();
            }
        });

        builder.put(264108, new ValueSet.ValueGetter() {
            public Boolean value() {
                return config.isWxInstalled();
            }

            @Override
            public Object get() {
                return value();
            }
        });

        builder.put(264109, new ValueSet.ValueGetter() {
            public Boolean value() {
                return config.isSupportH265();
            }

            @Override
            public Object get() {
                return value();
            }
        });

        builder.put(264110, new ValueSet.ValueGetter() {
            public Boolean value() {
                return config.isSupportSplashZoomout();
            }

            @Override
            public Object get() {
                return value();
            }
        });

        builder.put(264111, new ValueSet.ValueGetter() {
            public String value() {
                return config.wxAppId();
            }

            @Override
            public Object get() {
                return value();
            }
        });

        // build() freezes the entries into a ValueSet, and sparseArray() returns them as the
        // SparseArray the bridge expects.
        return builder.build().sparseArray();
    }
}
