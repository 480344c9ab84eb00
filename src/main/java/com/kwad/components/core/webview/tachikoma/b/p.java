/*
 * Forwards model.z events through the inherited b while enable is true; the bridge call only runs
 * the base handling.
 */
package com.kwad.components.core.webview.tachikoma.b;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.z;

import app.util.crypto.StringDecryptKt;

public final class p extends w {

  private boolean enable = true;

  public final void a(z event) {
    if (enable) {
      super.b(event);
    }
  }

  @NonNull
  @Override
  public final String getKey() {
    return StringDecryptKt.decrypt2(new byte[]{},105);
  }

  @Override
  public final void a(String params, @NonNull com.kwad.sdk.core.webview.c.c callback) {
    super.a(params, callback);
  }
}
