package app.logging.registry.services;

/** A service that ComponentRegistry looks up in the component maps. */
public interface StateStore {
}
