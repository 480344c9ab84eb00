package sdk.core.analytics.tracking.callback;

/** An analytics platform: told each tracked event under the app key it registered with. */
public interface PlatformModule {
    void onResult(String appKey, String event);
}
