// Stand-in for the AppLog SDK's one-shot service client: binds the intent, makes one call on the service, unbinds.
package com.bytedance.bdtracker;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ServiceConnector<T, R> {
    private final Context context;
    private final Intent intent;
    private final Caller<T, R> caller;

    public ServiceConnector(Context context, Intent intent, Caller<T, R> caller) {
        this.context = context;
        this.intent = intent;
        this.caller = caller;
    }

    /** Waits up to 3 s for the service; null when it cannot be bound or the call fails. Call it off the main thread. */
    public R connect() {
        final CountDownLatch connected = new CountDownLatch(1);
        final IBinder[] binder = new IBinder[1];
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                binder[0] = service;
                connected.countDown();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        boolean bound = false;
        try {
            bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            if (!bound || !connected.await(3, TimeUnit.SECONDS)) {
                return null;
            }
            return caller.call(caller.asInterface(binder[0]));
        } catch (Throwable e) {
            return null;
        } finally {
            if (bound) {
                context.unbindService(connection);
            }
        }
    }

    public interface Caller<T, R> {
        T asInterface(IBinder binder);

        R call(T service) throws RemoteException;
    }
}
