package ads.bridge.core;

/** Which config an {@link ConfigEvent} is about. */
public enum ConfigEventType {
    REMOTE,
    REFRESH,
    ACTIVE
}
