// Stand-in for the ad SDK's ReflectValueResolver: reads a value named "class#staticField" by reflection.
package com.kwad.sdk.monitor;

import com.kwad.sdk.utils.ReflectUtils;

public final class ReflectValueResolver {
    private static final ReflectValueResolver INSTANCE = new ReflectValueResolver();

    public static ReflectValueResolver getInstance() {
        return INSTANCE;
    }

    public String getValue(String valueSpec) {
        if (valueSpec == null) {
            return null;
        }
        int split = valueSpec.indexOf('#');
        if (split <= 0) {
            return null;
        }
        Object value = ReflectUtils.getStaticField(valueSpec.substring(0, split), valueSpec.substring(split + 1));
        return value == null ? null : String.valueOf(value);
    }
}
