package com.kwad.components.core.webview.tachikoma.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.webview.c.c;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TkBridgeHandlersTest {
    /** The page's side of a bridge call: keeps each answer. */
    private static final class PageCallback implements c {
        final List<b_2> answers = new ArrayList<>();

        @Override
        public void a(b_2 result) {
            answers.add(result);
        }

        @Override
        public void onError(int code, String message) {
            throw new AssertionError(message);
        }
    }

    @Test
    public void heightHandlerAnswersWithTheProvidedHeightAsJson() throws Exception {
        PageCallback page = new PageCallback();
        new e(() -> 320).a("{}", page);
        assertEquals(1, page.answers.size());
        JSONObject json = page.answers.get(0).toJson();
        assertTrue(json.toString().contains("320"));
    }

    @Test
    public void pushHandlerSendsValuesOnlyAfterThePageCalledIn() {
        m handler = new m();
        handler.aQ(1);
        PageCallback page = new PageCallback();
        handler.a("{}", page);
        handler.aQ(7);
        assertEquals(1, page.answers.size());
        com.kwad.components.core.webview.tachikoma.c.v value = (com.kwad.components.core.webview.tachikoma.c.v) page.answers.get(0);
        assertEquals(7, value.oh);

        handler.onDestroy();
        handler.aQ(9);
        assertEquals(1, page.answers.size());
        assertNotNull(handler.getKey());
    }
}
