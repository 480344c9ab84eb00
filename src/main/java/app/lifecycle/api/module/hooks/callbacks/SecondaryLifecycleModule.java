package app.lifecycle.api.module.hooks.callbacks;

/** A second lifecycle module service (registered in a component map under its own key) that the start-up hands the app's lifecycle to. */
public interface SecondaryLifecycleModule extends LifecycleModule {
}
