// Stand-in for the CSJ/Pangle SDK's value-set builder (scrambled name): puts keyed values and builds a ValueSet.
package app.bridge.valueset.builder.core.impl;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

public class MonthView {
    private final SparseArray<Object> values;

    private MonthView(SparseArray<Object> values) {
        this.values = values;
    }

    public static MonthView create() {
        return new MonthView(new SparseArray<>());
    }

    public static MonthView from(SparseArray<Object> values) {
        return new MonthView(values == null ? new SparseArray<>() : values.clone());
    }

    public MonthView put(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public MonthView putString(int key, String value) {
        return put(key, value);
    }

    public MonthView putInt(int key, int value) {
        return put(key, value);
    }

    public ValueSet build() {
        return new Values(values.clone());
    }

    private static final class Values implements ValueSet {
        private final SparseArray<Object> values;

        Values(SparseArray<Object> values) {
            this.values = values;
        }

        private Object value(int key) {
            Object value = values.get(key);
            return value instanceof ValueGetter ? ((ValueGetter) value).get() : value;
        }

        @Override
        public int intValue(int key) {
            Object value = value(key);
            return value instanceof Number ? ((Number) value).intValue() : 0;
        }

        @Override
        public <T> T objectValue(int key, Class<T> type) {
            Object value = value(key);
            return type.isInstance(value) ? type.cast(value) : null;
        }

        @Override
        public String stringValue(int key) {
            return objectValue(key, String.class);
        }

        @Override
        public SparseArray<Object> sparseArray() {
            return values.clone();
        }
    }
}
