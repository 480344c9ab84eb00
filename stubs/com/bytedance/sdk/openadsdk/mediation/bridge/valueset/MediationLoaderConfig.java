// Stand-in for the CSJ/Pangle mediation SDK's loader settings: the adapter class name, at key 8010 as the class loader reads it.
package com.bytedance.sdk.openadsdk.mediation.bridge.valueset;

import com.bykv.vk.openvk.api.proto.ValueSet;

public class MediationLoaderConfig {
    private final ValueSet values;

    private MediationLoaderConfig(ValueSet values) {
        this.values = values;
    }

    public static MediationLoaderConfig create(ValueSet values) {
        return new MediationLoaderConfig(values);
    }

    public String getClassName() {
        return values == null ? null : values.stringValue(8010);
    }
}
