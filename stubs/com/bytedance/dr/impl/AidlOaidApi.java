// Stand-in for the device-register SDK's base of the OAID readers that bind a vendor's service.
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;

import com.bytedance.bdtracker.PackageUtils;
import com.bytedance.bdtracker.ServiceConnector;
import com.bytedance.dr.OaidApi;

public abstract class AidlOaidApi<T> implements OaidApi {
    private final String servicePackage;

    public AidlOaidApi(String servicePackage) {
        this.servicePackage = servicePackage;
    }

    public abstract Intent buildIntent(Context context);

    public abstract ServiceConnector.Caller<T, String> getResultConverter();

    /** Supported while the service's package is installed. */
    @Override
    public boolean support(Context context) {
        return context != null && PackageUtils.getPackageInfo(context, servicePackage, 0) != null;
    }

    @Override
    public OaidApi.a getOaid(Context context) {
        OaidApi.a result = new OaidApi.a();
        result.id = new ServiceConnector<>(context, buildIntent(context), getResultConverter()).connect();
        result.a = result.id;
        return result;
    }
}
