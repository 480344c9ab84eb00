/*
 * Wraps a c instance so a host component can forward its lifecycle calls through it. Each
 * no-argument method, and each method taking a Bundle, a Context or view-creation arguments, sends
 * its own string key plus those arguments to the instance's a method. The event accessors delegate
 * to the same instance. a(IAdInterListener) must be called first with a non-null listener, because
 * until then the field is null and every other method would throw a NullPointerException.
 */
package com.baidu.mobads.sdk.internal.a;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.IAdInterListener;
import com.xfm.og.StringDecoder;

import java.util.Map;

import app.util.crypto.StringDecryptKt;

public class e implements a {
    private c a;

    public void a(IAdInterListener iAdInterListener) {
        if (iAdInterListener != null) {
            // Passes itself as the handler alongside the listener; a null listener leaves any
            // earlier instance in place.
            this.a = c.a(iAdInterListener, this);
        }
    }

    public void b(@Nullable Bundle bundle) {
        this.a.a(StringDecryptKt.decrypt(new byte[]{}, 233), bundle);
    }

    public void c() {
        this.a.a(StringDecoder.decode(new byte[]{}, 97));
    }

    public void d() {
        this.a.a(StringDecoder.decode(new byte[]{}, 37));
    }

    public void e() {
        this.a.a(StringDecoder.decode(new byte[]{}, 203));
    }

    public void f() {
        this.a.a(StringDecryptKt.decrypt(new byte[]{}, 135));
    }

    public void g() {
        this.a.a(StringDecryptKt.decrypt(new byte[]{}, 4));
    }

    @Override
    public int getCode() {
        return this.a.getCode();
    }

    @Override
    public Map<String, Object> getData() {
        return this.a.getData();
    }

    @Override
    @NonNull
    public IAdInterListener getDelegator() {
        return this.a.getDelegator();
    }

    @Override
    public String getMessage() {
        return this.a.getMessage();
    }

    @Override
    public Object getTarget() {
        return this.a.getTarget();
    }

    @Override
    public String getType() {
        return this.a.getType();
    }

    @Override
    public void setTarget(Object obj) {
        this.a.setTarget(obj);
    }

    @Override
    public Object handleEvent(String str, String str2, Object[] objArr) {
        // Returns null for every event.
        return null;
    }

    public void a(Context context) {
        this.a.a(StringDecoder.decode(new byte[]{}, 67), context);
    }

    public void b() {
        this.a.a(StringDecoder.decode(new byte[]{}, 61));
    }

    public void a(@Nullable Bundle bundle) {
        this.a.a(StringDecoder.decode(new byte[]{}, 106), bundle);
    }

    @Nullable
    public View a(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, Bundle bundle) {
        // The dispatch result is returned only when it is a View; anything else, including null,
        // yields null, so the host gets no view.
        Object dispatch = this.a.a(StringDecoder.decode(new byte[]{}, 60), layoutInflater, viewGroup, bundle);
        if (dispatch instanceof View) {
            return (View) dispatch;
        }
        return null;
    }

    public void a() {
        this.a.a(StringDecoder.decode(new byte[]{}, 172));
    }
}
