/*
 * Stores the callback from a bridge call and registers adQ with com.kwad.components.core.e.d.a.
 * Each creative id passed to adQ's Q is then sent back through the stored callback on the UI
 * thread, wrapped in the nested a. onDestroy unregisters adQ.
 */
package com.kwad.components.core.webview.tachikoma.b;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.utils.bg;
import com.kwad.sdk.utils.bw;
import com.kwad.sdk.utils.z;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class k extends w {
  private com.kwad.sdk.core.webview.c.c nV;

  @Override
  public final void a(String params, @NonNull com.kwad.sdk.core.webview.c.c callback) {
    // Each call replaces the stored callback, so ids go only to the latest caller.
    this.nV = callback;
    com.kwad.components.core.e.d.a.a(adQ);
  }

  @NonNull
  @Override
  public final String getKey() {
    return StringDecryptKt.decrypt2(new byte[]{},128);
  }

  @Override
  public final void onDestroy() {
    com.kwad.components.core.e.d.a.b(adQ);
  }

  public interface b {
    void Q(long id);
  }

  // Reports creative id changes back to the JS callback on the UI thread
  public b adQ = new b() {
    @Override
    public final void Q(long id) {
      // No id is sent before the first bridge call has stored a callback.
      if (nV != null) {
        bw.runOnUiThread(new bg() {
          @Override
          public final void doTask() {
            a info = new a();
            // id comes from Q's parameter, which is effectively final as the inner class requires.
            info.creativeId = id;
            nV.a(info);
          }
        });
      }
    }
  };

  public static final class a implements b_2 {
    public long creativeId;

    @Override
    public final void parseJson(@Nullable JSONObject json) {

    }

    @Override
    public final JSONObject toJson() {
      JSONObject json = new JSONObject();
      z.putValue(json, StringDecryptKt.decrypt2(new byte[]{},88), creativeId);
      return json;
    }
  }
}
