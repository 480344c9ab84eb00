/*
 * Default IServiceProxy callbacks for a proxied Service. Binding returns no binder, create, rebind
 * and destroy do nothing, and start and unbind hand off to the BaseProxyService's own super-call
 * methods. Subclasses override only what they need.
 */
package com.kwad.sdk.serviceproxy;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;

import com.kwad.sdk.api.proxy.BaseProxyService;
import com.kwad.sdk.api.proxy.IServiceProxy;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

public abstract class BaseServiceProxy implements IServiceProxy {
    @Override
    public IBinder onBind(@NonNull Service service, Intent intent) {
        return null;
    }

    @Override
    public void onCreate(@NonNull Service service) {
    }

    @Override
    public void onRebind(@NonNull Service service, Intent intent) {

    }

    @Override
    public int onStartCommand(@NonNull Service service, Intent intent, int flags, int startId) {
        // Only a BaseProxyService can take the hand-off; any other Service makes both this method
        // and onUnbind throw a RuntimeException naming the service.
        if (service instanceof BaseProxyService) {
            return ((BaseProxyService) service).superOnStartCommand(intent, flags, startId);
        }
        throw new RuntimeException(service + StringDecryptKt.decrypt2(new byte[]{}, 16));
    }

    @Override
    public boolean onUnbind(Service service, Intent intent) {
        if (service instanceof BaseProxyService) {
            return ((BaseProxyService) service).superOnUnbind(intent);
        }
        throw new RuntimeException(service + StringDecoder.decode(new byte[]{}, 65));
    }

    @Override
    public void onDestroy(@NonNull Service service) {
    }
}
