// Stand-in for the ad SDK's config service under its obfuscated name (implemented by the host): the app config part of the SDK config.
package com.kwad.sdk.service.a;

import com.kwad.sdk.functions.JsonFieldMapper;

import org.json.JSONObject;

public interface h {
    JSONObject getAppConfigData(JSONObject fallback, JsonFieldMapper mapper);
}
