// Stand-in for the ad SDK's model factory used when a model is parsed from JSON text.
package com.kwad.sdk.core;

public interface ModelCreator<T extends JsonModel> {
    T createModel();
}
