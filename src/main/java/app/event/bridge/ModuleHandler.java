package app.event.bridge;

/** An analytics module told of the app's start, stop, main page and background. */
public interface ModuleHandler {
    void onStart();

    void onStop();

    void onMainActivity();

    void onBackground();
}
