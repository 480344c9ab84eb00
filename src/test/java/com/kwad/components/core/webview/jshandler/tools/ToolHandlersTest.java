package com.kwad.components.core.webview.jshandler.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.result.CallBackFunction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ToolHandlersTest {
    private static final class PageCallback implements CallBackFunction {
        final List<String> answers = new ArrayList<>();

        @Override
        public void onSuccess(JsonModel data) {
            answers.add("ok");
        }

        @Override
        public void onError(int code, String message) {
            answers.add("error " + code);
        }
    }

    @Test
    public void launchHandlerStartsTheAppAndAnswersSuccess() {
        Context context = ApplicationProvider.getApplicationContext();
        PageCallback page = new PageCallback();
        new LaunchAppHandler(context).handle("{}", page);
        assertEquals(1, page.answers.size());
        assertEquals("ok", page.answers.get(0));
        assertNotNull(Shadows.shadowOf((android.app.Application) context).getNextStartedActivity());
    }

    @Test
    public void closeHandlerTellsItsListener() {
        final int[] closed = {0};
        new CloseHandler(() -> closed[0]++).handle("{}", new PageCallback());
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(1, closed[0]);
    }
}
