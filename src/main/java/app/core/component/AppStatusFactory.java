package app.core.component;

import app.startup.init.AppSettings;

public final class AppStatusFactory implements dagger.internal.Factory<AppSettings> {
    private final AppModule module;
    public AppStatusFactory(AppModule module) {
        this.module = module;
    }

    /**
     * Static so callers holding only the module can use it; the settings pass through
     * Preconditions.checkNotNullFromProvides before being returned.
     */
    public static AppSettings proxyProvideAppStatus(AppModule instance) {
        AppSettings settings = instance.getAppSettings();
        dagger.internal.Preconditions.checkNotNullFromProvides(settings);
        return settings;
    }

    public static AppStatusFactory create(AppModule module) {
        return new AppStatusFactory(module);
    }

    @Override
    public AppSettings get() {
        return proxyProvideAppStatus(module);
    }
}
