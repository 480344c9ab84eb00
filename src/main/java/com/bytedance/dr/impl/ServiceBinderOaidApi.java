package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.bytedance.bdtracker.ServiceConnector;
import com.bytedance.dr.aidl.IIdentifierService;
import com.xfm.og.StringDecoder;

public final class ServiceBinderOaidApi extends AidlOaidApi<IIdentifierService> {

  public ServiceBinderOaidApi() {
    super(StringDecoder.decode(new byte[]{}, 214));
  }

  @Override
  public Intent buildIntent(Context context) {
    Intent intent = new Intent();
    intent.setClassName(StringDecoder.decode(new byte[]{}, 54),
        StringDecoder.decode(new byte[]{}, 15)
    );
    return intent;
  }

  @Override
  public ServiceConnector.Caller<IIdentifierService, String> getResultConverter() {
    return new ServiceConnector.Caller<IIdentifierService, String>() {
      @Override
      public IIdentifierService asInterface(IBinder iBinder) {
        return IIdentifierService.IdentifierStub.asInterface(iBinder);
      }

      @Override
      public String call(IIdentifierService iService) throws RemoteException {
        return ((IIdentifierService.IdentifierStub.IdentifierProxy) iService).getIdentifier();
      }
    };
  }

  @Override
  public String getName() {
    return StringDecoder.decode(new byte[]{}, 175);
  }
}
