/*
 * Keeps a one-shot demo game URL that testDemoGame sets and the next getDemoGameUrl call consumes.
 */
package com.qq.e.comm.managers.devtool;

import android.content.Context;
import android.text.TextUtils;

import app.util.crypto.StringDecryptKt;

public class DevTools {

  public String demoGameUrl;

  // Hands out the pending URL once and clears it.
  public String getDemoGameUrl() {
    String temp = demoGameUrl;
    demoGameUrl = null;
    return temp;
  }

  public void testDemoGame(Context context, String url) {
    if (TextUtils.isEmpty(url)) return;
    // The URL is stored only when the app's package name equals the decrypted value; otherwise any
    // earlier URL stays.
    if (!context.getPackageName().equals(StringDecryptKt.decrypt2(new byte[]{}, 70))) return;
    this.demoGameUrl = url;
  }
}
