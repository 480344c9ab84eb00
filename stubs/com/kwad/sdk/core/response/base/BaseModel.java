// Stand-in for the ad SDK's BaseModel: a JSON model that reads and writes its fields through the parser named for its class.
package com.kwad.sdk.core.response.base;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.b_2;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BaseModel implements JsonModel, b_2 {
    private static final Map<Class<?>, JsonParser> PARSERS = new ConcurrentHashMap<>();

    /** Names the parser that reads and writes the fields of one model class. */
    public static void registerParser(Class<?> type, JsonParser parser) {
        PARSERS.put(type, parser);
    }

    @Override
    public void parseJson(JSONObject json) {
        JsonParser parser = PARSERS.get(getClass());
        if (parser != null && json != null) {
            parser.parseJson(this, json);
        }
        afterParseJson(json);
    }

    /** Hook for what a model reads beyond its parser's fields. */
    public void afterParseJson(JSONObject json) {
    }

    /** Hook for what a model writes beyond its parser's fields. */
    public void afterToJson(JSONObject json) {
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonParser parser = PARSERS.get(getClass());
        json = parser == null ? json : parser.toJson(this, json);
        afterToJson(json);
        return json;
    }
}
