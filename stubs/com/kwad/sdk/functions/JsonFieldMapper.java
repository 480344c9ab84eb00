// Stand-in for the ad SDK's function that maps a JSON value to another.
package com.kwad.sdk.functions;

public interface JsonFieldMapper {
    Object apply(Object value);
}
