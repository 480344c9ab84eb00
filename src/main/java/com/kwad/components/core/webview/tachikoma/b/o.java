/*
 * Carries mute state both ways. c pushes a c.n through the inherited b. Each bridge call, after
 * the base handling, replies with a new c.n whose aew holds the provider's isMuted.
 */
package com.kwad.components.core.webview.tachikoma.b;

import androidx.annotation.NonNull;

import app.util.crypto.StringDecryptKt;

public final class o extends w {

  private a adU;

  public final void a(a provider) {
    this.adU = provider;
  }

  public final void c(com.kwad.components.core.webview.tachikoma.c.n info) {
    super.b(info);
  }

  @NonNull
  @Override
  public final String getKey() {
    return StringDecryptKt.decrypt2(new byte[]{},174);
  }

  @Override
  public final void a(String params, @NonNull com.kwad.sdk.core.webview.c.c callback) {
    super.a(params, callback);
    // Without a provider set through a(a), no reply is sent.
    if (adU != null) {
      com.kwad.components.core.webview.tachikoma.c.n event = new com.kwad.components.core.webview.tachikoma.c.n();
      event.aew = adU.isMuted();
      callback.a(event);
    }
  }

  public interface a {
    boolean isMuted();
  }
}
