package app.core.component;

import app.startup.init.AppInitializer;

public final class ConfigFactory implements o0oo0.oO00O0O0.oO00O0O0_2<AppInitializer> {
    private final AppModule module;

    public ConfigFactory(AppModule module) {
        this.module = module;
    }

    /**
     * Static so callers holding only the module can get the value; it passes through
     * o000OOo0_2.o000OOo0 before being returned.
     */
    public static AppInitializer proxyProvideConfig(AppModule instance) {
        AppInitializer initializer = instance.getComponent();
        o0oo0.oO00O0O0.o000OOo0_2.o000OOo0(initializer);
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
