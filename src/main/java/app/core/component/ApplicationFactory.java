package app.core.component;

import android.app.Application;

public final class ApplicationFactory implements dagger.internal.Factory<Application> {
    private final AppModule module;

    public ApplicationFactory(AppModule module) {
        this.module = module;
    }

    public static Application proxyProvideApplication(AppModule instance) {
        Application application = instance.getApplication();
        dagger.internal.Preconditions.checkNotNullFromProvides(application);
        return application;
    }

    public static ApplicationFactory create(AppModule module) {
        return new ApplicationFactory(module);
    }

    @Override
    public Application get() {
        return proxyProvideApplication(module);
    }
}
