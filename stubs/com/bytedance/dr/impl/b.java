// Stand-in for the device-register SDK's base of the service-binding OAID readers under its scrambled name; see AidlOaidApi.
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;

import com.bytedance.bdtracker.ServiceConnector;
import com.bytedance.bdtracker.u5;

public abstract class b<T> extends AidlOaidApi<T> {
    public b(String servicePackage) {
        super(servicePackage);
    }

    public abstract Intent a(Context context);

    public abstract u5.b<T, String> a();

    @Override
    public Intent buildIntent(Context context) {
        return a(context);
    }

    @Override
    public ServiceConnector.Caller<T, String> getResultConverter() {
        return u5.caller(a());
    }
}
