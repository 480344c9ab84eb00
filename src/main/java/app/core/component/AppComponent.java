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

        private o00o000.oooO000.oooO000<AppInitializer> initializerProvider;

        /**
         * App持有线程
         */
        private o00o000.oooO000.oooO000<HandlerThread> handlerThreadProvider;

        /**
         * App持Handler
         */
        private o00o000.oooO000.oooO000<Handler> handlerProvider;

        /**
         * App运行状态信息
         */
        private o00o000.oooO000.oooO000<AppSettings> appStatusProvider;

        /**
         * Despite its name, this field supplies the ImageRequestManager; AppInitializer comes from
         * initializerProvider.
         */
        private o00o000.oooO000.oooO000<ImageRequestManager> configProvider;

        /**
         * Application
         */
        private o00o000.oooO000.oooO000<Application> applicationProvider;

        /**
         * Context
         */
        private o00o000.oooO000.oooO000<Context> contextProvider;

        /**
         * JSON解析工具类
         */
        private o00o000.oooO000.oooO000<Gson> gsonProvider;

        /**
         * Private, so only Builder.build() creates a component, and the providers are all set
         * before any getter can run.
         */
        private AppComponentImpl(AppModule appModule) {
            this.self = this;
            initialize(appModule);
        }

        /**
         * Every factory is wrapped by o0oo0.oO00O0O0.oooO000.oooO000, and each getter below reads
         * only through that wrapped provider.
         */
        private void initialize(final AppModule appModule) {
            this.applicationProvider = o0oo0.oO00O0O0.oooO000.oooO000(ApplicationFactory.create(appModule));
            this.initializerProvider = o0oo0.oO00O0O0.oooO000.oooO000(ConfigFactory.create(appModule));
            this.contextProvider = o0oo0.oO00O0O0.oooO000.oooO000(ContextFactory.create(appModule));
            this.handlerThreadProvider = o0oo0.oO00O0O0.oooO000.oooO000(HandlerThreadFactory.create(appModule));
            this.handlerProvider = o0oo0.oO00O0O0.oooO000.oooO000(HandlerFactory.create(appModule));
            this.appStatusProvider = o0oo0.oO00O0O0.oooO000.oooO000(AppStatusFactory.create(appModule));
            this.gsonProvider = o0oo0.oO00O0O0.oooO000.oooO000(GsonFactory.create(appModule));
            // This line must stay below the applicationProvider assignment; the field is read now,
            // and moving the line up would hand the factory null.
            this.configProvider = o0oo0.oO00O0O0.oooO000.oooO000(RequestManagerFactory.create(appModule, applicationProvider));
        }

        @Override
        public AppSettings getAppStatus() {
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

        @Override
        public void injectAppStatus(AppInitializer instance) {
            // 无需注入的成员
        }
    }

    public static final class Builder {
        /**
         * Stays null until module() is called.
         */
        private AppModule module;

        private Builder() {
        }

        public Builder module(AppModule module) {
            // module() can be called more than once; only the last value is kept.
            o0oo0.oO00O0O0.o000OOo0_2.oO00O0O0(module);
            this.module = module;
            return this;
        }

        /**
         * Can be called repeatedly; each call builds a new component with its own providers over
         * the same module.
         */
        public CoreComponent build() {
            // If module() was never called, module is null; the factories only store it, so unless
            // this call stops it, the first get() throws NullPointerException.
            o0oo0.oO00O0O0.o000OOo0_2.oooO000(module, AppModule.class);
            return new AppComponent.AppComponentImpl(module);
        }
    }
}
