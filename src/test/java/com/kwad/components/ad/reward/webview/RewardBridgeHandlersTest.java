package com.kwad.components.ad.reward.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kwad.components.core.webview.tachikoma.model.TachikomaIntInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.result.JsResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RewardBridgeHandlersTest {
    private final List<JsonModel> answers = new ArrayList<>();
    private final JsResult page = new JsResult() {
        @Override
        public void onSuccess(JsonModel data) {
            answers.add(data);
        }

        @Override
        public void onError(int code, String message) {
        }
    };

    @Test
    public void handlersAnswerThePageAndPushOnlyAfterItCalledIn() {
        new ParamHandler(7).handle("{}", page);
        assertEquals(7, ((TachikomaIntInfo) answers.get(0)).value);

        StatusHandler status = new StatusHandler();
        status.sendStatus(true);
        assertEquals(1, answers.size());
        status.handle("{}", page);
        status.sendStatus(true);
        status.sendStatus(false);
        assertEquals(1, ((StatusHandler.StatusData) answers.get(1)).status);
        assertEquals(0, ((StatusHandler.StatusData) answers.get(2)).status);
        status.onDestroy();
        status.sendStatus(true);
        assertEquals(3, answers.size());

        boolean[] closed = new boolean[1];
        new CloseHandler() {
            @Override
            public void onNotify() {
                closed[0] = true;
            }
        }.handle("{}", page);
        assertTrue(closed[0]);
    }
}
