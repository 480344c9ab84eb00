package ads.bridge.core;

/** What happened to an ad config switch or to the remote config. */
public enum ConfigEvent {
    LOADED,
    OPEN,
    CLOSE
}
