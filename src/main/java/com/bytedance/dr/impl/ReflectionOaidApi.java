/*
 * Gets the OAID by calling a reflectively found method on an instance of a class loaded by name.
 * The static block resolves the class, a no-argument instance and a method taking a Context once,
 * when this class is initialised. isAvailable and support report whether all three were found.
 * getOaid invokes the method and treats its return value as the id string.
 */
package com.bytedance.dr.impl;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.Strings;
import com.bytedance.dr.OaidApi;
import com.xfm.og.StringDecoder;

import java.lang.reflect.Method;

import app.util.crypto.StringDecryptKt;

public final class ReflectionOaidApi implements OaidApi {

  public static Class<?> implClass;

  public static Object implInstance;

  public static Method idMethod;

  static {
    // The steps run in order and stop at the first failure, which is logged; fields set before it
    // keep their values. For example, a missing method leaves implClass and implInstance set but
    // idMethod null, so isAvailable returns false.
    try {
      implClass = Class.forName(StringDecoder.decode(new byte[]{}, 163));
      implInstance = implClass.newInstance();
      idMethod = implClass.getMethod(StringDecoder.decode(new byte[]{}, 192), Context.class);
    } catch (Throwable e) {
      LoggerImpl.global().error(1, StringDecoder.decode(new byte[]{}, 162), e, new Object[0]);
    }
  }

  @Override
  public Result getOaid(@NonNull Context context) {
    String oaid = null;
    try {
      Result helper = new Result();
      Method method = idMethod;
      Object instance = implInstance;
      // If either the instance or the method is null, the Result is returned with a null id.
      if (instance != null && method != null) {
        // Errors from invoke, and a non-String return that fails the cast, are swallowed, so the
        // id stays null.
        try {
          Object id = method.invoke(instance, new Object[]{context});
          if (id != null) {
            oaid = (String) id;
          }
        } catch (Throwable th) {
        }
      }
      helper.id = oaid;
      return helper;
    } catch (Throwable e) {
      LoggerImpl.global().error(1, StringDecoder.decode(new byte[]{}, 63), e, new Object[0]);
      return null;
    }
  }

  @Override
  public boolean support(Context ctx) {
    return isAvailable();
  }

  @Override
  public String getName() {
    return StringDecryptKt.decrypt2(new byte[]{}, 106);
  }

  public static boolean isAvailable() {
    LoggerImpl.global().debug(Strings.builder(StringDecoder.decode(new byte[]{}, 105)).append(
        (implClass != null && implInstance != null && idMethod != null))
        .toString());
    return implClass != null && implInstance != null && idMethod != null;
  }
}
