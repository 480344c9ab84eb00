/*
 * Supplies its AidlOaidApi superclass with a constructor string, an explicit intent naming a
 * service by package and class, and a ServiceConnector.Caller. That caller turns the bound IBinder
 * into the service interface and reads a String from it.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.bytedance.bdtracker.ServiceConnector;
import com.xfm.og.StringDecoder;

public final class ServiceBinderOaidApi extends AidlOaidApi<com.bytedance.dr.aidl.b> {

  public ServiceBinderOaidApi() {
    super(StringDecoder.decode(new byte[]{}, 214));
  }

  @Override
  public Intent buildIntent(Context context) {
    // Giving setClassName both a package and a class name makes the intent explicit, so only that
    // component is targeted.
    Intent intent = new Intent();
    intent.setClassName(StringDecoder.decode(new byte[]{}, 54),
        StringDecoder.decode(new byte[]{}, 15)
    );
    return intent;
  }

  @Override
  public ServiceConnector.Caller<com.bytedance.dr.aidl.b, String> getResultConverter() {
    return new ServiceConnector.Caller<com.bytedance.dr.aidl.b, String>() {
      @Override
      public com.bytedance.dr.aidl.b asInterface(IBinder iBinder) {
        return com.bytedance.dr.aidl.b.a.a(iBinder);
      }

      @Override
      public String call(com.bytedance.dr.aidl.b iService) throws RemoteException {
        // Casts to the nested proxy class and returns the String from its no-argument method. Any
        // other implementation of the interface would fail the cast with a ClassCastException.
        return ((com.bytedance.dr.aidl.b.a.a_2) iService).a();
      }
    };
  }

  @Override
  public String getName() {
    return StringDecoder.decode(new byte[]{}, 175);
  }
}
