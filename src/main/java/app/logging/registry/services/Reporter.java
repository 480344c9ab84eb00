package app.logging.registry.services;

/** A service that ComponentRegistry looks up: the report sink that can hold back ads. */
public interface Reporter {
    void clear();

    boolean isActive();

    boolean shouldBlock(Object adId);
}
