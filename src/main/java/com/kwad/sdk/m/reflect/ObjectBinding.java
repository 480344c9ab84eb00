/*
 * Models, in JSON-mappable form, how an object is built at runtime. An object binding carries a
 * key, type, label and value, plus an optional method binding and a chained next binding. A value
 * binding either builds an instance of a named class and fills its fields from child bindings,
 * recursing through them, or parses raw strings into boxed numbers, booleans or strings. A method
 * binding turns its argument bindings into an argument array by resolving each one in order.
 */
package com.kwad.sdk.m.reflect;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.BaseModel;
import com.kwad.sdk.utils.ReflectUtils;
import com.xfm.og.GfKj;

import java.util.ArrayList;
import java.util.List;

import app.log.AppLog2;
import app.util.crypto.oooO000;

/**
 * 复杂对象的构造方案
 */
@KsJson
public class ObjectBinding extends BaseModel {
    public static final String TAG = oooO000.oooO000(new byte[]{}, 44) + ObjectBinding.class.getSimpleName();

    public String key;

    @NonNull
    public String type;

    public String label;

    public boolean required;

    public Object value;

    public MethodBinding method;

    public ObjectBinding next;

    /**
     * True only when no value, key, label or type is set and both the method and next links are
     * absent or themselves unset, so the check walks the whole next chain recursively.
     */
    public final boolean isUnset() {
        return value == null
                && TextUtils.isEmpty(key)
                && TextUtils.isEmpty(label)
                && TextUtils.isEmpty(type)
                && (method == null || method.isUnset()) && (next == null || next.isUnset());
    }

    /**
     * 变量值
     */
    @KsJson
    public static class ValueBinding extends BaseModel {

        public String className;

        public String fieldName;

        public List<ValueBinding> children = new ArrayList<>();

        public String typeName;

        public String rawValue;

        public String itemTypeName;

        /**
         * 原始设置值
         */
        public List<String> rawValues;

        /**
         * 值
         */
        public List<Object> values;

        /**
         * 所有者
         */
        public Object owner;

        /**
         * With neither typeName nor itemTypeName set, the binding describes an object built from
         * className; otherwise it is a typed scalar or list.
         */
        public final Object getValue() {
            if (TextUtils.isEmpty(typeName) && TextUtils.isEmpty(itemTypeName)) {
                //单个且没有配置类型，则用类构造好了
                return resolveObject();
            }
            return resolveList();
        }

        private Object resolveList() {
            Object value;
            // Without itemTypeName, a single scalar is parsed from rawValue using typeName; for
            // example, typeName java.lang.Integer with rawValue 42 gives Integer 42.
            if (TextUtils.isEmpty(itemTypeName)) {
                value = parseValue(typeName, rawValue);
            } else {
                //值列表
                values = new ArrayList<>();
                for (String v : rawValues) {
                    Object result = parseValue(itemTypeName, v);
                    if (result != null) {
                        values.add(result);
                    }
                }
                value = values;
            }
            return value;
        }

        private Object resolveObject() {
            Object instance = null;
            try {
                if (TextUtils.isEmpty(className)) {
                    Logger2.w(TAG, oooO000.oooO000(new byte[]{}, 214));
                    return null;
                } else {
                    //单个值
                    instance = ReflectUtils.newInstance(className);

                    Logger2.d(TAG, oooO000.oooO000(new byte[]{}, 58) + className + GfKj.oooO000(new byte[]{}, 7) + instance);

                    if (children != null && !children.isEmpty()) {
                        for (ValueBinding valueBinding : children) {
                            // Each child stores the new instance as its owner before resolving, so
                            // its field is set on this instance. A child that throws is logged and
                            // skipped, and the remaining children still run.
                            valueBinding.owner = instance;
                            Logger2.d(TAG, GfKj.oooO000(new byte[]{}, 119) + valueBinding.owner);

                            try {
                                Object value = valueBinding.getValue();
                                ReflectUtils.setField(valueBinding.owner, valueBinding.fieldName, value);
                            } catch (Exception e) {
                                Logger2.d(TAG, AppLog2.stackTraceToString(e));
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // If instantiation throws, instance stays null and null is returned after logging.
                Logger2.d(TAG, AppLog2.stackTraceToString(e));
            }
            Logger2.d(TAG, GfKj.oooO000(new byte[]{}, 106) + instance);
            return instance;
        }

        /**
         * Resolves typeName with Class.forName and handles only boxed Integer, Long, Float,
         * Boolean, Double and String. Any other class, or a parse failure such as abc for Integer,
         * leaves the result null, and Boolean parsing gives false for anything other than true,
         * ignoring case.
         */
        private static Object parseValue(String typeName, String rawValue) {
            Object value = null;
            try {
                //字段类型
                Class<?> valueType = Class.forName(typeName);
                if (valueType == Integer.class) {
                    value = Integer.parseInt(rawValue);
                } else if (valueType == Long.class) {
                    value = Long.parseLong(rawValue);
                } else if (valueType == Float.class) {
                    value = Float.parseFloat(rawValue);
                } else if (valueType == Boolean.class) {
                    value = Boolean.parseBoolean(rawValue);
                } else if (valueType == Double.class) {
                    value = Double.parseDouble(rawValue);
                } else if (valueType == String.class) {
                    value = rawValue;
                }
            } catch (Exception e) {
                Logger2.w(TAG, AppLog2.stackTraceToString(e));
            }
            return value;
        }
    }

    @KsJson
    public static class MethodBinding extends BaseModel {

        /**
         * 方法名字
         */
        public String name;

        public boolean hasFlag;

        /**
         * 参数列表
         */
        public List<ValueBinding> args;

        public Object[] argValues;

        /**
         * Unset means no name, no or empty args and no argValues array.
         */
        public final boolean isUnset() {
            return TextUtils.isEmpty(name) && (args == null || args.isEmpty()) && argValues == null;
        }

        /**
         * Returns one resolved value per argument, in list order, or null rather than an empty
         * array when args is null or empty; it does not fill the argValues field.
         */
        public final Object[] getArgValues() {
            if (args != null && !args.isEmpty()) {
                Object[] result = new Object[args.size()];
                for (int i = 0; i < args.size(); i++) {
                    ValueBinding valueBinding = args.get(i);
                    result[i] = valueBinding.getValue();
                }
                return result;
            }
            return null;
        }
    }
}
