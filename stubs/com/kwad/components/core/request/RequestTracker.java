// Stand-in for the ad SDK's tracker of one ad request's stages.
package com.kwad.components.core.request;

public interface RequestTracker {
    default void onStrategySelected() {
    }

    /** Told when the request starts, on the worker thread. */
    default void onRequestStart() {
    }
}
