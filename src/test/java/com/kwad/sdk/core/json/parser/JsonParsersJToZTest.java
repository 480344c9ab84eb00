package com.kwad.sdk.core.json.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.kwad.components.ad.splashscreen.local.SplashSkipViewModel;
import com.kwad.components.core.webview.tachikoma.model.TemplateIdData;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.core.response.base.BaseModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The parsers' keys are hidden strings that decode to empty text, so every field is read and
 * written under the key "": the cases use models whose fields survive that.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JsonParsersJToZTest {

    @BeforeClass
    public static void registerNestedParser() {
        BaseModel.registerParser(StatusInfo.NativeAdStyleControl.class, new NativeAdStyleControlJsonParser());
    }

    @Test
    public void plainFieldRoundTripsAndMissingOneKeepsDefault() throws Exception {
        SplashSkipViewModelJsonConverter parser = new SplashSkipViewModelJsonConverter();
        SplashSkipViewModel model = new SplashSkipViewModel();
        parser.parseJson(model, new JSONObject().put("", 5));
        assertEquals(5, model.skipSecond);
        assertEquals("{\"\":5}", parser.toJson(model, null).toString());

        SplashSkipViewModel missing = new SplashSkipViewModel();
        parser.parseJson(missing, new JSONObject());
        assertEquals(0, missing.skipSecond);
        assertEquals(0, parser.toJson(missing, null).length());
    }

    @Test
    public void nullStringKeepsEmptyDefaultAndIsNotWritten() throws Exception {
        TemplateIdJsonParser parser = new TemplateIdJsonParser();
        TemplateIdData data = new TemplateIdData();
        parser.parseJson(data, new JSONObject().put("", JSONObject.NULL));
        assertEquals("", data.templateId);
        assertEquals(0, parser.toJson(data, null).length());

        parser.parseJson(data, new JSONObject().put("", "tpl-7"));
        assertEquals("tpl-7", data.templateId);
        JSONObject out = new JSONObject();
        assertSame(out, parser.toJson(data, out));
        assertEquals("tpl-7", out.getString(""));
    }

    @Test
    public void nestedModelRoundTripsAndMissingOneIsEmpty() throws Exception {
        NativeAdRequestInfoJsonParser parser = new NativeAdRequestInfoJsonParser();
        StatusInfo.NativeAdRequestInfo info = new StatusInfo.NativeAdRequestInfo();
        JSONObject json = new JSONObject().put("", new JSONObject().put("", true));
        parser.parseJson(info, json);
        assertTrue(info.nativeAdStyleControl.enableShake);
        assertTrue(info.nativeAdStyleControl.enableRotate);
        assertEquals(json.toString(), parser.toJson(info, null).toString());

        StatusInfo.NativeAdRequestInfo missing = new StatusInfo.NativeAdRequestInfo();
        parser.parseJson(missing, new JSONObject());
        assertNotNull(missing.nativeAdStyleControl);
        assertFalse(missing.nativeAdStyleControl.enableShake);
        assertEquals("{\"\":{}}", parser.toJson(missing, null).toString());
    }

    @Test
    public void listRoundTripsAndMissingOneIsEmpty() throws Exception {
        SlideInfoConverter parser = new SlideInfoConverter();
        AdMatrixInfo.SlideInfo slide = new AdMatrixInfo.SlideInfo();
        JSONObject json = new JSONObject().put("", new JSONArray().put(30).put(60));
        parser.parseJson(slide, json);
        assertEquals(Arrays.asList(30, 60), slide.angle);
        assertEquals(json.toString(), parser.toJson(slide, null).toString());

        AdMatrixInfo.SlideInfo missing = new AdMatrixInfo.SlideInfo();
        parser.parseJson(missing, new JSONObject());
        assertTrue(missing.angle.isEmpty());
        assertEquals("{\"\":[]}", parser.toJson(missing, null).toString());
    }
}
