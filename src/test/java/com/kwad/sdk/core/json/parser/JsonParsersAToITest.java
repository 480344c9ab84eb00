package com.kwad.sdk.core.json.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.kwad.components.core.webview.jshandler.DataPayloadHandler;
import com.kwad.components.core.webview.jshandler.ResultCodeHandler;
import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener.AdLiveMessageInfoList;
import com.kwad.sdk.core.response.base.BaseModel;
import com.kwad.sdk.core.response.model.AdInfo;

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
public class JsonParsersAToITest {

    @BeforeClass
    public static void registerNestedParsers() {
        BaseModel.registerParser(AdInfo.AdLiveTypeInfo.class, new AdLiveTypeInfoJsonParser());
        BaseModel.registerParser(AdLiveMessageInfoList.AdLiveMessageItemInfo.class,
                new AdLiveMessageItemInfoJsonParser());
    }

    @Test
    public void plainFieldRoundTripsAndDefaultIsNotWritten() throws Exception {
        CodeParamParser parser = new CodeParamParser();
        ResultCodeHandler.CodeParam param = new ResultCodeHandler.CodeParam();
        parser.parseJson(param, new JSONObject().put("", 7));
        assertEquals(7, param.code);
        assertEquals("{\"\":7}", parser.toJson(param, null).toString());

        ResultCodeHandler.CodeParam missing = new ResultCodeHandler.CodeParam();
        parser.parseJson(missing, new JSONObject());
        assertEquals(0, missing.code);
        assertEquals(0, parser.toJson(missing, null).length());
    }

    @Test
    public void nullOrMissingStringKeepsEmptyDefault() throws Exception {
        DataPayloadConverter parser = new DataPayloadConverter();
        DataPayloadHandler.DataPayload payload = new DataPayloadHandler.DataPayload();
        parser.parseJson(payload, new JSONObject().put("", JSONObject.NULL));
        assertEquals("", payload.data);
        parser.parseJson(payload, new JSONObject());
        assertEquals("", payload.data);
        assertEquals(0, parser.toJson(payload, null).length());

        parser.parseJson(payload, new JSONObject().put("", "{\"k\":1}"));
        assertEquals("{\"k\":1}", payload.data);
        JSONObject out = new JSONObject();
        assertTrue(out == parser.toJson(payload, out));
        assertEquals("{\"k\":1}", out.getString(""));
    }

    @Test
    public void nestedModelRoundTripsAndMissingOneIsEmpty() throws Exception {
        AdDrawInfoParser parser = new AdDrawInfoParser();
        AdInfo.AdDrawInfo drawInfo = new AdInfo.AdDrawInfo();
        JSONObject json = new JSONObject().put("", new JSONObject().put("", 3));
        parser.parseJson(drawInfo, json);
        assertEquals(3, drawInfo.liveTypeInfo.actionbarCardType);
        assertEquals(0, drawInfo.videoSoundType);
        assertEquals(json.toString(), parser.toJson(drawInfo, null).toString());

        AdInfo.AdDrawInfo missing = new AdInfo.AdDrawInfo();
        parser.parseJson(missing, new JSONObject());
        assertNotNull(missing.liveTypeInfo);
        assertEquals(0, missing.liveTypeInfo.actionbarCardType);
        assertEquals("{\"\":{}}", parser.toJson(missing, null).toString());
    }

    @Test
    public void listOfModelsRoundTripsAndMissingListIsEmpty() throws Exception {
        AdLiveMessageInfoListJsonParser parser = new AdLiveMessageInfoListJsonParser();
        AdLiveMessageInfoList list = new AdLiveMessageInfoList();
        JSONObject json = new JSONObject().put("", new JSONArray()
                .put(new JSONObject().put("", "first"))
                .put(new JSONObject().put("", "second")));
        parser.parseJson(list, json);
        assertEquals(2, list.adLiveMessageInfos.size());
        assertEquals("first", list.adLiveMessageInfos.get(0).userName);
        assertEquals("second", list.adLiveMessageInfos.get(1).content);
        assertEquals(json.toString(), parser.toJson(list, null).toString());

        AdLiveMessageInfoList missing = new AdLiveMessageInfoList();
        parser.parseJson(missing, new JSONObject().put("", JSONObject.NULL));
        assertTrue(missing.adLiveMessageInfos.isEmpty());
        assertEquals("{\"\":[]}", parser.toJson(missing, null).toString());
    }
}
