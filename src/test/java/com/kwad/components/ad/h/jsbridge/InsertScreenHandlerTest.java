package com.kwad.components.ad.h.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.result.JsCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InsertScreenHandlerTest {
    @Test
    public void aPausedCountdownStopsWhenThePageIsDestroyed() {
        AdInfo adInfo = new AdInfo();
        adInfo.adMaterialInfo = new AdInfo.AdMaterialInfo();
        adInfo.adInsertScreenInfo = new AdInfo.AdInsertScreenInfo();
        adInfo.adInsertScreenInfo.autoCloseTime = 3;
        AdTemplate template = new AdTemplate();
        template.adInfoList = Collections.singletonList(adInfo);
        InsertScreenHandler handler = InsertScreenHandler.create(template);
        handler.handleJsCall("", new JsCallback() {
            @Override
            public void onSuccess(JsonModel data) {
            }

            @Override
            public void onError(int code, String message) {
            }
        });
        handler.start();
        handler.pause();
        handler.onDestroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }
}
