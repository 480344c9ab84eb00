/*
 * Connects a CSJSplashAd.SplashCardListener to the Bridge convention. call and apply both reach
 * dispatchEvent, which switches on the code under key -99999987. Only the ready event carries an
 * ad object, at key 0; click and close read nothing more. Null is always returned.
 */
package com.bytedance.sdk.openadsdk.bridge.ad.splash.listener;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.c.a.a.b;
import com.bytedance.sdk.openadsdk.c.a.a.p;

import java.util.function.Function;

import app.bridge.proto.values.builder.core.MonthView;

public class SplashCardListenerBridge implements Bridge, Function {

    private final CSJSplashAd.SplashCardListener listener;

    public SplashCardListenerBridge(CSJSplashAd.SplashCardListener listener) {
        this.listener = listener;
    }

    public Object dispatchEvent(SparseArray<Object> spData) {
        // Only the listener is checked for null here; spData goes straight to MonthView.from.
        if (this.listener == null) {
            return null;
        }
        ValueSet values = MonthView.from(spData).build();
        // 121201 means ready to show with an ad, 112102 means click and 112103 means close; any
        // other code does nothing.
        switch (values.intValue(-99999987)) {
            case 121201:
                b ad = new b(p.a(values.objectValue(0,
                        Object.class)));
                this.listener.onSplashCardReadyToShow(ad);
                break;
            case 112102:
                this.listener.onSplashCardClick();
                break;
            case 112103:
                this.listener.onSplashCardClose();
                break;
        }
        return null;
    }

    @Override
    public Object apply(Object o) {
        // The cast is unchecked, so an argument that is not a SparseArray throws
        // ClassCastException.
        return dispatchEvent((SparseArray<Object>) o);
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        if (this.listener == null) {
            return null;
        }
        SparseArray<Object> sp;
        if (valueSet != null) {
            sp = valueSet.sparseArray();
        } else {
            sp = new SparseArray<>();
        }
        // The code i is stored under the key the switch reads; cls is not used.
        sp.put(-99999987, i);
        Object result = dispatchEvent(sp);
        if (result != null) {
            return (T) result;
        } else {
            return null;
        }
    }

    @Override
    public ValueSet values() {
        // This bridge exposes no values of its own.
        return MonthView.EMPTY;
    }
}
