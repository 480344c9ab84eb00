// Stand-in for the ad SDK's second name of a model that reads itself from JSON (every JsonModel is one).
package com.kwad.sdk.core.response.json;

import org.json.JSONObject;

public interface JsonParseable {
    void parseJson(JSONObject json);
}
