// Stand-in for the ad SDK's JSON model interface (not rebuilt here): a model reads itself from and writes itself to JSON.
package com.kwad.sdk.core;

import com.kwad.sdk.core.response.json.JsonParseable;

import org.json.JSONObject;

public interface JsonModel extends JsonParseable {
    void parseJson(JSONObject json);

    JSONObject toJson();
}
