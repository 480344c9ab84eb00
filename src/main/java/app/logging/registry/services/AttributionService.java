package app.logging.registry.services;

import app.sdk.core.common.event.listener.AttributionListener;

/** A service that ComponentRegistry looks up: where the install attribution result is handed on. */
public interface AttributionService {
    void registerAttributionListener(AttributionListener listener);
}
