// Stand-in for the ad SDK's exception-gathering service (implemented by the host that runs the SDK).
package com.kwad.sdk.service.api;

public interface ExceptionGatherService {
    void gatherException(Throwable t);
}
