/*
 * Asks a system content provider for the OAID through a provider call, then reads a status code
 * and the id from the returned Bundle. support allows this only above Android 9 (API 28). getOaid
 * returns null on every failure rather than a Result with an empty id.
 */
package com.bytedance.dr.impl;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.dr.OaidApi;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

/**
 * Android P以上获取OAID
 */
public final class ContentProviderOaidApi implements OaidApi {

  @Override
  public boolean support(Context ctx) {
    return Build.VERSION.SDK_INT > Build.VERSION_CODES.P;
  }

  @Override
  public Result getOaid(@NonNull Context context) {
    final Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, 5));
    Bundle bundle = null;
    try {
      // Above API 17, a ContentProviderClient is acquired for the call; on API 17 and below, the
      // resolver's own call method is used.
      if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
        final ContentProviderClient providerClient = context.getContentResolver().acquireContentProviderClient(uri);
        // A null client means no provider is registered for the URI, so no OAID can be read.
        if (providerClient == null) {
          return null;
        }
        bundle = providerClient.call(StringDecryptKt.decrypt2(new byte[]{}, 187), null, null);
        // ContentProviderClient.close exists only from API 24; earlier releases must use release.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {  // N = 24
          providerClient.close();
        } else {
          providerClient.release();
        }
      } else {
        bundle = context.getContentResolver().call(uri, StringDecryptKt.decrypt2(new byte[]{}, 36), null, null);
      }
      if (bundle == null) {
        return null;
      }
      // A missing status key reads as -1 and counts as failure; only code 0 produces a Result.
      final int code = bundle.getInt(StringDecryptKt.decrypt2(new byte[]{}, 84), -1);
      if (code == 0) {
        final Result result = new Result();
        result.id = bundle.getString(StringDecoder.decode(new byte[]{}, 203));
        return result;
      } else {
        // On a non-zero code, the provider's message is logged if it is non-empty, and null is
        // returned.
        final String msg = bundle.getString(StringDecryptKt.decrypt2(new byte[]{}, 197));
        if (!TextUtils.isEmpty(msg)) {
          LoggerImpl.global().error(1, msg, new Object[0]);
        }
      }
    } catch (Exception e) {
      LoggerImpl.global().error(1, StringDecoder.decode(new byte[]{}, 102), e, new Object[0]);
    }
    return null;
  }

  @Override
  public String getName() {
    return StringDecoder.decode(new byte[]{}, 139);
  }
}
