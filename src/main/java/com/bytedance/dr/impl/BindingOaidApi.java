/*
 * Gets the OAID by binding to a device-side service and sending it this app's package name and
 * signing-certificate hash, or hands the work to a fallback OaidApi. versionChecker looks up one
 * package and passes only when it is installed with a version code of at least 1. getName, getOaid
 * and support each consult that check and delegate to fallbackApi when it fails and a fallback was
 * given. On the binding path, getOaid builds an explicit intent and lets ServiceConnector connect;
 * inside the caller's call step it computes getSignatureHash and performs a raw binder
 * transaction, and the reply string becomes Result.id.
 */
package com.bytedance.dr.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.LazyValue;
import com.bytedance.bdtracker.PackageUtils;
import com.bytedance.bdtracker.ServiceConnector;
import com.bytedance.bdtracker.Strings;
import com.bytedance.dr.OaidApi;
import com.bytedance.dr.aidl.d;
import com.xfm.og.StringDecoder;

import java.security.MessageDigest;

import app.util.crypto.StringDecryptKt;

/**
 * 连接厂商返回OAID
 */
public final class BindingOaidApi implements OaidApi {

  /**
   * Expects the Context as args[0]. A package that is not installed yields false, and so does any
   * exception during the lookup, which is logged with the package name.
   */
  public LazyValue<Boolean> versionChecker = new LazyValue<Boolean>() {
    @Override
    public Boolean create(Object... args) {
      String pkg = StringDecryptKt.decrypt2(new byte[]{}, 156);
      try {
        final Context context = (Context) args[0];
        PackageInfo pi = PackageUtils.getPackageInfo(context, pkg, 0);
        if (pi != null) {
          long versionCode = 0;
          // getLongVersionCode exists only from API 28 and also carries the major version in its
          // upper 32 bits; older releases only have the int versionCode.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            versionCode = pi.getLongVersionCode();
          } else {
            versionCode = pi.versionCode;
          }
          LoggerImpl.global().debug(StringDecoder.decode(new byte[]{}, 103) + versionCode);
          // Any installed version passes: versionCode 0 gives false, and 1 or higher gives true.
          return versionCode >= 1;
        }
        LoggerImpl.global().warn(StringDecryptKt.decrypt2(new byte[]{}, 158));
      } catch (Throwable e) {
        LoggerImpl.global().error(1, StringDecoder.decode(new byte[]{}, 144), e, pkg);
      }
      return false;
    }
  };
  /**
   * May be null; then getName and getOaid never delegate, and support returns the version check
   * result directly.
   */
  public final OaidApi fallbackApi;

  public BindingOaidApi(OaidApi fallbackApi) {
    this.fallbackApi = fallbackApi;
  }

  @Override
  public String getName() {
    if (this.fallbackApi != null && !versionChecker.get()) {
      return fallbackApi.getName();
    }
    return StringDecoder.decode(new byte[]{}, 14);
  }

  @Override
  public Result getOaid(@NonNull final Context context) {
    // Delegates only when a fallback exists and the check fails; with no fallback, the binding is
    // tried even after a failed check.
    if (this.fallbackApi != null && !versionChecker.get()) {
      return fallbackApi.getOaid(context);
    } else {
      final Intent intent = new Intent();
      intent.setComponent(new ComponentName(StringDecryptKt.decrypt2(new byte[]{}, 50),
          StringDecryptKt.decrypt2(new byte[]{}, 50)
      ));
      intent.setAction(StringDecoder.decode(new byte[]{}, 228));
      // Taken before connecting, so the debug log inside call reports the time from here until the
      // service answered.
      final long startTime = System.currentTimeMillis();
      LoggerImpl.global().debug(StringDecoder.decode(new byte[]{}, 153));
      ServiceConnector<d, String> connector = new ServiceConnector<>(context,
          intent, new ServiceConnector.Caller<d, String>() {
        @Override
        public d asInterface(IBinder iBinder) {
          return d.a.a(iBinder);
        }

        @Override
        public String call(d iService) throws RemoteException {
          if (iService != null) {
            String signatureHash = BindingOaidApi.this.getSignatureHash(context);
            LoggerImpl.global().debug(Strings.concat(StringDecoder.decode(new byte[]{}, 216), signatureHash));
            // Without a hash the request is not sent and call returns null, so the Result carries
            // a null id.
            if (!TextUtils.isEmpty(signatureHash)) {
              LoggerImpl.global().debug(Strings.builder(StringDecryptKt.decrypt2(new byte[]{}, 48))
                  .append(System.currentTimeMillis() - startTime).toString());
              String packageName = context.getPackageName();
              String extra = StringDecryptKt.decrypt2(new byte[]{}, 91);
              d.a.a_2 proxy =
                  (d.a.a_2) iService;
              // Hand-written binder transaction on the proxy's remote binder
              Parcel _data = Parcel.obtain();
              Parcel _reply = Parcel.obtain();
              try {
                // The token and the three strings must be written in the order the receiving
                // service reads them for transaction code 1; flag 0 makes this a blocking two-way
                // call.
                _data.writeInterfaceToken(StringDecryptKt.decrypt2(new byte[]{}, 94));
                _data.writeString(packageName);
                _data.writeString(signatureHash);
                _data.writeString(extra);
                proxy.a.transact(1, _data, _reply, 0);
                // readException rethrows any exception the remote method reported, before the
                // reply string is read.
                _reply.readException();
                return _reply.readString();
              } finally {
                // Both parcels are recycled even when transact or readException throws.
                _reply.recycle();
                _data.recycle();
              }
            }
          }
          return null;
        }
      }
      );
      String oaid = connector.connect();
      // This branch always returns a non-null Result; its id is whatever connect returned,
      // possibly null.
      Result helper = new Result();
      helper.id = oaid;
      return helper;
    }
  }

  /**
   * Hashes the running app's first signing certificate and returns the digest as lowercase hex.
   * Returns null when no signatures are available or hashing fails.
   */
  public final String getSignatureHash(Context context) {
    Signature[] signatures = null;
    try {
      PackageInfo pi = PackageUtils.getPackageInfo(context,
          context.getPackageName(),
          PackageManager.GET_SIGNATURES
      );
      if (null != pi) {
        signatures = pi.signatures;
      }
    } catch (Throwable e) {
      LoggerImpl.global().error(1, StringDecoder.decode(new byte[]{}, 149), e, new Object[0]);
    }
    // Only signatures[0] is hashed; any further certificates are ignored.
    if (signatures != null && signatures.length > 0) {
      byte[] data = signatures[0].toByteArray();
      try {
        final MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, 34));
        if (null != md) {
          byte[] digestInfo = md.digest(data);
          StringBuilder sb = new StringBuilder();
          for (byte digest : digestInfo) {
            // OR-ing with 0x100 forces three hex digits, so substring(1,3) keeps a zero-padded
            // pair. For example, byte 0x0a gives 0x10a, then "10a", then "0a"; byte -1 gives
            // 0x1ff, then "ff".
            sb.append(Integer.toHexString((digest & 0xFF) | 0x100).substring(1, 3));
          }
          return sb.toString();
        }
      } catch (Throwable e) {
        LoggerImpl.global().error(1, StringDecoder.decode(new byte[]{}, 94), e, new Object[0]);
      }
    }
    return null;
  }

  @Override
  public boolean support(Context context) {
    if (context == null) {
      return false;
    }
    // The Context is passed here because the checker's create reads it as its first argument.
    Boolean versionSupport = versionChecker.get(context);
    LoggerImpl.global().debug(StringDecoder.decode(new byte[]{}, 190) + versionSupport);
    // With a fallback and a failed check, the fallback's own support decides. fallbackApi.support
    // is evaluated twice: once for the log and again for the result.
    if (fallbackApi != null && !versionSupport) {
      LoggerImpl.global().debug(
          Strings.builder(StringDecryptKt.decrypt2(new byte[]{}, 245)).append(fallbackApi.support(context))
              .toString());
      return fallbackApi.support(context);
    }
    return versionSupport;
  }
}
