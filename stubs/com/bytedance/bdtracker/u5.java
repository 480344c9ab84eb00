// Stand-in for the AppLog SDK's one-shot service client under its scrambled name; see ServiceConnector.
package com.bytedance.bdtracker;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

public class u5<T, R> extends ServiceConnector<T, R> {
    public u5(Context context, Intent intent, b<T, R> callback) {
        super(context, intent, caller(callback));
    }

    public static <T, R> Caller<T, R> caller(final b<T, R> callback) {
        return new Caller<T, R>() {
            @Override
            public T asInterface(IBinder binder) {
                return callback.a(binder);
            }

            @Override
            public R call(T service) throws RemoteException {
                return callback.a(service);
            }
        };
    }

    public R a() {
        return connect();
    }

    public interface b<T, R> {
        T a(IBinder binder);

        R a(T service) throws RemoteException;
    }
}
