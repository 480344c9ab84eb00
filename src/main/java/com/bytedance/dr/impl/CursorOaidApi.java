/*
 * supportChecker compares one system property, or a default when it is unset, against a constant
 * string, and support simply returns that answer. getOaid queries a content URI and takes the id
 * from a named column of the first row. It always returns a Result, whose id stays null when the
 * query fails or yields no row.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemProperties;

import androidx.annotation.NonNull;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.CloseUtils;
import com.bytedance.bdtracker.LazyValue;
import com.bytedance.dr.OaidApi;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

/**
 * Reads the OAID from a content provider; supported only when a system property has the expected value.
 */
public final class CursorOaidApi implements OaidApi {

  /**
   * support calls this without arguments, so create ignores args. The result is false whenever the
   * property value, or the default, differs from the expected string.
   */
  public static final LazyValue<Boolean> supportChecker = new LazyValue<Boolean>() {
    @Override
    public Boolean create(Object... args) {
      String value = getSystemProperty(StringDecoder.decode(new byte[]{}, 147),
          StringDecoder.decode(new byte[]{}, 176));
      return StringDecoder.decode(new byte[]{}, 242).equals(value);
    }
  };

  /**
   * Any Throwable from SystemProperties.get is swallowed and defaultValue is returned instead.
   */
  public static String getSystemProperty(String key, String defaultValue) {
    try {
      return SystemProperties.get(key, defaultValue);
    } catch (Throwable th) {
    }
    return defaultValue;
  }

  @Override
  public boolean support(Context context) {
    return supportChecker.get();
  }

  @Override
  public Result getOaid(@NonNull Context context) {
    Result helper = new Result();
    String oaid = null;
    Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, 241));
    if (null != uri) {
      Cursor cursor = null;
      try {
        cursor = context.getContentResolver().query(uri, null, null, null, null);
        // Only the first row is read; a null or empty cursor leaves oaid null.
        if (cursor != null && cursor.moveToNext()) {
          oaid = cursor.getString(cursor.getColumnIndex(StringDecryptKt.decrypt2(new byte[]{}, 70)));
        }
      } catch (Exception e) {
        LoggerImpl.global().error(1, StringDecoder.decode(new byte[]{}, 111), e, new Object[0]);
      } finally {
        // Runs on every path, including after an exception and with a null cursor.
        CloseUtils.closeQuietly(cursor);
      }
    }
    // Any failure above has already been logged, and a Result is still returned, with a null id.
    helper.id = oaid;
    return helper;
  }

  @Override
  public String getName() {
    return StringDecryptKt.decrypt2(new byte[]{}, 183);
  }


}
