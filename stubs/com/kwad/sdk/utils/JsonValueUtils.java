// Stand-in for the ad SDK's third name of its JSON helpers (see JsonUtils).
package com.kwad.sdk.utils;

public class JsonValueUtils extends JsonUtils {
}
