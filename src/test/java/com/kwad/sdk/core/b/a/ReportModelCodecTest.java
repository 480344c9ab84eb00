package com.kwad.sdk.core.b.a;

import static org.junit.Assert.assertEquals;

import com.kwad.sdk.commercial.model.WebCloseStatus;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ReportModelCodecTest {
    // The codec's JSON keys are hidden strings (empty here), so one field is set per round trip.
    @Test
    public void writesSetFieldsOnlyAndReadsThemBack() {
        me_2 codec = new me_2();
        assertEquals(0, codec.b(new WebCloseStatus(), null).length());

        WebCloseStatus status = new WebCloseStatus();
        status.closeType = 3;
        JSONObject json = codec.b(status, null);
        WebCloseStatus read = new WebCloseStatus();
        codec.a(read, json);
        assertEquals(3, read.closeType);
    }
}
