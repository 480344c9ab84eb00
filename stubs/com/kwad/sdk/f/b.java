// Stand-in for the ad SDK's JSON mapping function under its obfuscated name (see JsonFieldMapper).
package com.kwad.sdk.f;

import com.kwad.sdk.functions.JsonFieldMapper;

public interface b extends JsonFieldMapper {
}
