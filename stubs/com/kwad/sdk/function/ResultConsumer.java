// Stand-in for the ad SDK's consumer of a computed result.
package com.kwad.sdk.function;

public interface ResultConsumer<T> {
    void accept(T result);
}
