/*
 * Supplies an ImageRequestManager from AppModule.createCacheStore, feeding it the Application
 * taken from a second provider and rejecting a null result with a NullPointerException.
 */
package app.core.component;

import android.app.Application;

import app.image.request.ImageRequestManager;

public final class RequestManagerFactory implements dagger.internal.Factory<ImageRequestManager> {
    private final AppModule module;

    /**
     * In AppComponent this is the cached Application provider, so every manager built here gets
     * the same Application.
     */
    private final javax.inject.Provider<Application> applicationProvider;

    public RequestManagerFactory(
            AppModule module, javax.inject.Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static ImageRequestManager proxyProvideAppStatusManager(AppModule instance, Application application) {
        ImageRequestManager manager = instance.createCacheStore(application);
        dagger.internal.Preconditions.checkNotNullFromProvides(manager);
        return manager;
    }

    public static RequestManagerFactory create(
            AppModule module, javax.inject.Provider<Application> applicationProvider) {
        return new RequestManagerFactory(module, applicationProvider);
    }

    @Override
    public ImageRequestManager get() {
        // Resolves the Application when get() runs, not at construction, so this factory can be
        // created before that value is first produced.
        return proxyProvideAppStatusManager(module, applicationProvider.get());
    }

}
