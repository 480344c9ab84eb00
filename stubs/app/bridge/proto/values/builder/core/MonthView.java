// Stand-in for the CSJ/Pangle SDK's value-set builder under another scrambled package; it hands on to the one in app.bridge.valueset.builder.core.impl.
package app.bridge.proto.values.builder.core;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

public final class MonthView {
    public static final ValueSet EMPTY = app.bridge.valueset.builder.core.impl.MonthView.create().build();

    private MonthView() {
    }

    public static app.bridge.valueset.builder.core.impl.MonthView from(SparseArray<Object> values) {
        return app.bridge.valueset.builder.core.impl.MonthView.from(values);
    }
}
