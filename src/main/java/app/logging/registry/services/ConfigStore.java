package app.logging.registry.services;

import app.event.base.common.registry.listener.callback.StringCallback;

/** A service that ComponentRegistry looks up: where the address of the ad config comes from. */
public interface ConfigStore {
    void addStringCallback(StringCallback callback);
}
