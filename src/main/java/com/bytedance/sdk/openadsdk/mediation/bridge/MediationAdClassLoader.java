/*
 * Handles two bridge operations reached through either call or applyFunction. For code 8106 it
 * reads a class name from a MediationLoaderConfig, creates that class through its no-argument
 * constructor and, if the result is a Function, hands it a SparseArray carrying the Context and
 * the nested parameters. For code 8229 it reports through Boolean.TRUE or Boolean.FALSE whether a
 * class named in the input can be loaded. applyFunction takes a raw SparseArray and first wraps it
 * into a ValueSet through MonthView, while call uses the given ValueSet directly. Lookup failures
 * are printed, and a log entry is written only when the class name carries a particular prefix.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import androidx.annotation.RequiresApi;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.a.a;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationLoaderConfig;
import com.xfm.og.StringDecoder;

import java.util.function.Function;

import app.bridge.valueset.builder.core.impl.MonthView;
import app.util.crypto.StringDecryptKt;

public class MediationAdClassLoader extends a implements Bridge {
    /**
     * Volatile so a thread that reads the instance set in getInstance sees a fully built object.
     */
    private static volatile MediationAdClassLoader instance;

    private MediationAdClassLoader() {
    }

    /**
     * Does nothing unless obj is a Function. The output puts the input's 8009 entry at 8009,
     * converted to Context through a.objectValue with a null default. Key 8424 gets the input's
     * own 8424 entry flattened when that entry is a ValueSet or a SparseArray, and otherwise the
     * whole input array. For example, an input without an 8424 entry is passed on whole under
     * 8424. The two negative keys always carry 8241 and Void.class.
     */
    private void passValuesToFunction(Object obj, ValueSet valueSet) {
        SparseArray<Object> keyValues = valueSet.sparseArray();
        if (obj instanceof Function) {
            SparseArray<Object> output = new SparseArray<>();
            output.put(8009, a.objectValue(keyValues.get(8009), Context.class, null));
            Object contextObject = a.objectValue(keyValues.get(8424), Object.class, null);
            SparseArray<Object> contextKeyValues = null;
            if (contextObject instanceof ValueSet) {
                contextKeyValues = ((ValueSet) contextObject).sparseArray();
            } else if (contextObject instanceof SparseArray) {
                contextKeyValues = (SparseArray<Object>) contextObject;
            }
            if (contextKeyValues != null) {
                output.put(8424, contextKeyValues);
            } else {
                output.put(8424, keyValues);
            }
            output.put(-99999987, 8241);
            output.put(-99999985, Void.class);
            ((Function) obj).apply(output);
        }
    }

    /**
     * The instance is created lazily on the first call, and later calls return the cached object.
     */
    public static MediationAdClassLoader getInstance() {
        if (instance == null) {
            synchronized (MediationAdClassLoader.class) {
                instance = new MediationAdClassLoader();
            }
        }
        return instance;
    }

    @Override
    public ValueSet values() {
        // This bridge exposes no value set of its own.
        return null;
    }

    @Override
    public <T> T applyFunction(int index, SparseArray<Object> input, Class<T> retun) {
        // Returns null for 8106 whether or not the class loads, Boolean.TRUE or Boolean.FALSE for
        // 8229, and null for any other index.
        if (index == 8106) {
            MediationLoaderConfig mediationLoaderConfig = MediationLoaderConfig.create(MonthView.from(input).build());
            String className = null;
            try {
                className = mediationLoaderConfig.getClassName();
                // The input is wrapped through MonthView a second time so passValuesToFunction
                // receives a ValueSet over the same entries that built the config.
                passValuesToFunction(Class.forName(className).newInstance(), MonthView.from(input).build());
            } catch (ClassNotFoundException | NoClassDefFoundError e) {
                e.printStackTrace();
                if (hasExpectedPrefix(className)) {
                    Log.e(StringDecoder.decode(new byte[]{}, 50), StringDecryptKt.decrypt(new byte[]{}, 53));
                }
            } catch (IllegalAccessException | InstantiationException e2) {
                e2.printStackTrace();
            }
        } else if (index == 8229) {
            // The name comes from key 8010, and Class.forName with one argument also initializes
            // the class when it is found.
            String className2 = objectValue(input.get(8010), String.class, null);
            try {
                Class.forName(className2);
                return (T) Boolean.TRUE;
            } catch (ClassNotFoundException | NoClassDefFoundError e3) {
                e3.printStackTrace();
                if (hasExpectedPrefix(className2)) {
                    Log.e(StringDecryptKt.decrypt(new byte[]{}, 63), StringDecoder.decode(new byte[]{}, 72));
                }
                // A class that cannot be found or linked is reported as FALSE instead of throwing
                // to the caller.
                return (T) Boolean.FALSE;
            }
        }
        return null;
    }

    @RequiresApi(api = 19)
    @Override
    public <T> T call(int index, ValueSet input, Class<T> retun) {
        // Same 8106 path as applyFunction, but the given ValueSet is used both to read the config
        // and as the input to pass on.
        if (index == 8106) {
            MediationLoaderConfig mediationLoaderConfig = MediationLoaderConfig.create(input);
            input.objectValue(8009, Context.class);
            String className = null;
            try {
                className = mediationLoaderConfig.getClassName();
                passValuesToFunction(Class.forName(className).newInstance(), input);
                return null;
            } catch (ClassNotFoundException | NoClassDefFoundError e) {
                e.printStackTrace();
                if (hasExpectedPrefix(className)) {
                    Log.e(StringDecryptKt.decrypt(new byte[]{}, 164), StringDecryptKt.decrypt(new byte[]{}, 197));
                }
                return null;
            } catch (IllegalAccessException | InstantiationException e2) {
                e2.printStackTrace();
                return null;
            }
        } else if (index != 8229) {
            return null;
        } else {
            String str = input.stringValue(8010);
            try {
                Class.forName(str);
                return (T) Boolean.TRUE;
            } catch (ClassNotFoundException | NoClassDefFoundError e3) {
                e3.printStackTrace();
                if (hasExpectedPrefix(str)) {
                    Log.e(StringDecoder.decode(new byte[]{}, 238), StringDecoder.decode(new byte[]{}, 77));
                }
                return (T) Boolean.FALSE;
            }
        }
    }

    private boolean hasExpectedPrefix(String className) {
        // Null or empty names return false, so only a non-empty name that starts with the decoded
        // prefix causes a log entry.
        if (TextUtils.isEmpty(className)) {
            return false;
        }
        return className.startsWith(StringDecoder.decode(new byte[]{}, 179));
    }
}
