/*
 * Handles a bridge call by opening an ad's landing page. It builds an AdTemplate from the JSON in
 * params when that key is present, then picks either that template or the one given at
 * construction. It launches the chosen template through com.kwad.components.core.e.d.a with the
 * forced landing-page flag set. On success the callback gets a null reply; any exception is logged
 * and no reply is sent.
 */
package com.kwad.components.core.webview.tachikoma.b;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.b_2;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class b implements com.kwad.sdk.core.webview.c.a {
  public final b_2 ZE;
  private AdTemplate mAdTemplate;

  public b(@NonNull b_2 component,
           @NonNull AdTemplate adTemplate) {
    this.ZE = component;
    this.mAdTemplate = adTemplate;
  }

  /**
   * Sets the flag on the template itself, then passes the launcher a builder seeded with the
   * component's context and fixed options.
   */
  private void aO(AdTemplate adTemplate) {
    adTemplate.mIsForceJumpLandingPage = true;
    com.kwad.components.core.e.d.a.a(new com.kwad.components.core.e.d.a.a_2(ZE.QM.getContext())
            .aB(adTemplate)
            .aj(1)
            .ap(true)
            .an(true)
            .as(false));
  }

  @Override
  public final void a(String params, @NonNull com.kwad.sdk.core.webview.c.c callback) {
    try {
      final JSONObject jsonObject = new JSONObject(params);
      AdTemplate adTemplate = new AdTemplate();
      if (jsonObject.has(StringDecoder.decode(new byte[]{},179))) {
        String adTemplateString = jsonObject.getString(StringDecoder.decode(new byte[]{},3));
        JSONObject adTemplateJson = new JSONObject(adTemplateString);
        adTemplate.parseJson(adTemplateJson);
      }
      // Use the template sent from JS if it carries ads, else the bound one
      if (adTemplate.adInfoList.size() != 0) {
        aO(adTemplate);
      } else {
        aO(mAdTemplate);
      }
      // Reached only if building and launching did not throw.
      callback.a(null);
    } catch (Exception e) {
      com.kwad.sdk.core.d.c.printStackTrace(e);
    }
  }

  @Override
  public final void onDestroy() {

  }

  @NonNull
  @Override
  public final String getKey() {
    return StringDecryptKt.decrypt2(new byte[]{},156);
  }
}
