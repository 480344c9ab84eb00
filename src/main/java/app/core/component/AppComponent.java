/*
 * Builds a hand-wired dependency container that hands out app-wide objects taken from one
 * AppModule: the Builder checks that a module was given, the implementation wraps one factory per
 * type in a caching provider, and each CoreComponent getter returns from its provider. Because of
 * that caching, the first get() on a provider calls the matching AppModule method, and later calls
 * return the same instance. The image request manager is the only entry that depends on another
 * entry, the Application.
 */
package app.core.component;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import app.image.request.ImageRequestManager;
import app.startup.init.AppInitializer;
import app.startup.init.AppSettings;

import com.google.gson.Gson;

public final class AppComponent {
    private AppComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class AppComponentImpl implements CoreComponent {
        private final AppComponentImpl self;

        private javax.inject.Provider<AppInitializer> initializerProvider;

        /**
         * App持有线程
         */
        private javax.inject.Provider<HandlerThread> handlerThreadProvider;

        /**
         * App持Handler
         */
        private javax.inject.Provider<Handler> handlerProvider;

        /**
         * App运行状态信息
         */
        private javax.inject.Provider<AppSettings> appStatusProvider;

        /**
         * Built from the module plus applicationProvider, so its first get() also resolves the
         * Application.
         */
        private javax.inject.Provider<ImageRequestManager> configProvider;

        /**
         * Application
         */
        private javax.inject.Provider<Application> applicationProvider;

        /**
         * Context
         */
        private javax.inject.Provider<Context> contextProvider;

        /**
         * JSON解析工具类
         */
        private javax.inject.Provider<Gson> gsonProvider;

        private AppComponentImpl(AppModule appModule) {
            this.self = this;
            initialize(appModule);
        }

        /**
         * Every factory is wrapped by DoubleCheck.provider, and each getter below reads
         * only through that wrapped provider.
         */
        private void initialize(final AppModule appModule) {
            this.applicationProvider = dagger.internal.DoubleCheck.provider(ApplicationFactory.create(appModule));
            this.initializerProvider = dagger.internal.DoubleCheck.provider(ConfigFactory.create(appModule));
            this.contextProvider = dagger.internal.DoubleCheck.provider(ContextFactory.create(appModule));
            this.handlerThreadProvider = dagger.internal.DoubleCheck.provider(HandlerThreadFactory.create(appModule));
            this.handlerProvider = dagger.internal.DoubleCheck.provider(HandlerFactory.create(appModule));
            this.appStatusProvider = dagger.internal.DoubleCheck.provider(AppStatusFactory.create(appModule));
            this.gsonProvider = dagger.internal.DoubleCheck.provider(GsonFactory.create(appModule));
            // Must run after applicationProvider is assigned above; if placed earlier, a null
            // provider would be passed in and the first getRequestManager() would fail.
            this.configProvider = dagger.internal.DoubleCheck.provider(RequestManagerFactory.create(appModule, applicationProvider));
        }

        @Override
        public AppSettings getAppStatus() {
            // DoubleCheck caches the first result under a lock, so repeated and concurrent calls
            // get one AppSettings instance.
            return appStatusProvider.get();
        }

        @Override
        public Context getContext() {
            return contextProvider.get();
        }

        @Override
        public ImageRequestManager getRequestManager() {
            return configProvider.get();
        }

        @Override
        public Gson getGson() {
            return gsonProvider.get();
        }

        @Override
        public Application getApplication() {
            return applicationProvider.get();
        }

        @Override
        public AppInitializer getConfig() {
            return initializerProvider.get();
        }

        @Override
        public HandlerThread getWorkerThread() {
            return handlerThreadProvider.get();
        }

        @Override
        public Handler getHandler() {
            return handlerProvider.get();
        }

        /**
         * Does nothing with instance; calling it leaves the AppInitializer unchanged.
         */
        @Override
        public void injectAppStatus(AppInitializer instance) {
            // 无需注入的成员
        }
    }

    /**
     * Collects the one required AppModule; each build() call makes a new container with its own
     * cached instances.
     */
    public static final class Builder {
        private AppModule module;

        private Builder() {
        }

        public Builder module(AppModule module) {
            // Rejects a null module right away with a NullPointerException instead of waiting for
            // build().
            dagger.internal.Preconditions.checkNotNull(module);
            this.module = module;
            return this;
        }

        public CoreComponent build() {
            // Throws IllegalStateException when module() was never called.
            dagger.internal.Preconditions.checkBuilderRequirement(module, AppModule.class);
            return new AppComponent.AppComponentImpl(module);
        }
    }
}
