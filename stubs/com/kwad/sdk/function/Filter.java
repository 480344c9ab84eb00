// Stand-in for the ad SDK's item filter type (handed on with a template report).
package com.kwad.sdk.function;

public interface Filter<T> {
}
