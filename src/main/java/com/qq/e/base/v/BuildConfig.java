package com.qq.e.base.v;

import app.util.crypto.StringDecryptKt;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = StringDecryptKt.decrypt2(new byte[]{}, 134);
  public static final String BUILD_TYPE = StringDecryptKt.decrypt2(new byte[]{}, 190);
}
