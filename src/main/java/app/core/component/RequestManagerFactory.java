package app.core.component;

import android.app.Application;

import app.image.request.ImageRequestManager;

public final class RequestManagerFactory implements o0oo0.oO00O0O0.oO00O0O0_2<ImageRequestManager> {
    private final AppModule module;

    /**
     * The Application comes from a provider rather than a value, so it is resolved only when get()
     * runs, not at construction.
     */
    private final o00o000.oooO000.oooO000<Application> applicationProvider;

    public RequestManagerFactory(
            AppModule module, o00o000.oooO000.oooO000<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Despite its name, this method returns the ImageRequestManager made by createCacheStore.
     */
    public static ImageRequestManager proxyProvideAppStatusManager(AppModule instance, Application application) {
        ImageRequestManager manager = instance.createCacheStore(application);
        o0oo0.oO00O0O0.o000OOo0_2.o000OOo0(manager);
        return manager;
    }

    public static RequestManagerFactory create(
            AppModule module, o00o000.oooO000.oooO000<Application> applicationProvider) {
        return new RequestManagerFactory(module, applicationProvider);
    }

    @Override
    public ImageRequestManager get() {
        return proxyProvideAppStatusManager(module, applicationProvider.get());
    }

}
