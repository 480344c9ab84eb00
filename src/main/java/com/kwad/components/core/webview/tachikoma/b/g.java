/*
 * Replies on each call with the c.l object given at construction; params are ignored.
 */
package com.kwad.components.core.webview.tachikoma.b;

import androidx.annotation.NonNull;

import com.xfm.og.StringDecoder;

public final class g implements com.kwad.sdk.core.webview.c.a {
  private com.kwad.components.core.webview.tachikoma.c.l adM;

  public g(com.kwad.components.core.webview.tachikoma.c.l sourceInfo) {
    this.adM = sourceInfo;
  }

  @Override
  public final void a(String params, @NonNull com.kwad.sdk.core.webview.c.c callback) {
    // If null was given at construction, no reply is ever sent.
    if (adM != null) {
      callback.a(adM);
    }
  }

  @Override
  public final void onDestroy() {
    
  }

  @NonNull
  @Override
  public final String getKey() {
    return StringDecoder.decode(new byte[]{},228);
  }
}
