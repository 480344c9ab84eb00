/*
 * Receives a shop item from the web side as a JSON string, logs it, parses it into a
 * TKAdLiveShopItemInfo and posts delivery of that item to the UI thread. The listener is fixed at
 * construction, and onDestroy leaves it in place, so later calls still reach it. An exception
 * during logging, parsing or posting is caught and only its stack trace is printed. In that case
 * the listener gets nothing for that call.
 */
package com.kwad.components.core.webview.tachikoma.bridge2;

import androidx.annotation.NonNull;

import app.util.crypto.StringDecryptKt;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.TKAdLiveShopItemInfo;
import com.kwad.sdk.core.webview.result.JsCallback;
import com.kwad.sdk.core.webview.result.JsHandler;
import com.kwad.sdk.utils.IoUtils;
import com.xfm.og.StringDecoder;

import org.json.JSONObject;

public final class TkShopItemHandler implements JsHandler {
    private ShopItemListener callback;

    public interface ShopItemListener {
        void onShopItem(TKAdLiveShopItemInfo tKAdLiveShopItemInfo);
    }

    @Override // com.kwad.sdk.core.webview.result.JsHandler
    public final void onDestroy() {
    }

    public TkShopItemHandler(ShopItemListener shopItemListener) {
        this.callback = shopItemListener;
    }

    @Override // com.kwad.sdk.core.webview.result.JsHandler
    @NonNull
    public final String getKey() {
        return StringDecryptKt.decrypt2(new byte[]{}, 54);
    }

    @Override // com.kwad.sdk.core.webview.result.JsHandler
    public final void handleJsCall(String str, @NonNull JsCallback jsCallback) {
        try {
            Logger2.d(StringDecoder.decode(new byte[]{}, 116), StringDecoder.decode(new byte[]{}, 236) + str);
            // Final so the posted Runnable can capture it; each call gets its own instance.
            final TKAdLiveShopItemInfo tKAdLiveShopItemInfo = new TKAdLiveShopItemInfo();
            tKAdLiveShopItemInfo.parseJson(new JSONObject(str));
            // Deliver the parsed item to the listener on the UI thread
            IoUtils.postOnUiThread(new Runnable() { // from class: com.kwad.components.core.webview.tachikoma.bridge2.TkShopItemHandler.1
                @Override // java.lang.Runnable
                public final void run() {
                    // Checked when the posted task runs on the UI thread, not when the call
                    // arrives, so a listener given as null to the constructor means the parsed
                    // item is dropped.
                    if (TkShopItemHandler.this.callback != null) {
                        TkShopItemHandler.this.callback.onShopItem(tKAdLiveShopItemInfo);
                    }
                }
            });
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
        }
    }
}
