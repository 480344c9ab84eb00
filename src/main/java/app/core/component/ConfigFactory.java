package app.core.component;

import app.startup.init.AppInitializer;

public final class ConfigFactory implements dagger.internal.Factory<AppInitializer> {
    private final AppModule module;

    public ConfigFactory(AppModule module) {
        this.module = module;
    }

    /**
     * Static so callers holding only the module can get the value; it passes through
     * Preconditions.checkNotNullFromProvides before being returned.
     */
    public static AppInitializer proxyProvideConfig(AppModule instance) {
        AppInitializer initializer = instance.getComponent();
        dagger.internal.Preconditions.checkNotNullFromProvides(initializer);
        return initializer;
    }

    public static ConfigFactory create(AppModule module) {
        return new ConfigFactory(module);
    }

    @Override
    public AppInitializer get() {
        return proxyProvideConfig(module);
    }

}
