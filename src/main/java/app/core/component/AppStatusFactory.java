package app.core.component;

import app.startup.init.AppSettings;

public final class AppStatusFactory implements o0oo0.oO00O0O0.oO00O0O0_2<AppSettings> {
    private final AppModule module;
    public AppStatusFactory(AppModule module) {
        this.module = module;
    }

    /**
     * Static so callers holding only the module can use it; the settings pass through
     * o000OOo0_2.o000OOo0 before being returned.
     */
    public static AppSettings proxyProvideAppStatus(AppModule instance) {
        AppSettings settings = instance.getAppSettings();
        o0oo0.oO00O0O0.o000OOo0_2.o000OOo0(settings);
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
