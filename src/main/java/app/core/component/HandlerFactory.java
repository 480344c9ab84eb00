/*
 * Supplies a Handler from AppModule.createMainHandler(), throwing a NullPointerException when the
 * module returns null.
 */
package app.core.component;

import android.os.Handler;

public final class HandlerFactory implements dagger.internal.Factory<Handler> {
    private final AppModule module;

    public HandlerFactory(AppModule module) {
        this.module = module;
    }

    /**
     * Static so the module alone is enough; the handler passes through Preconditions.checkNotNullFromProvides before
     * being returned.
     */
    public static Handler proxyProvideHandler(AppModule instance) {
        Handler handler = instance.createMainHandler();
        dagger.internal.Preconditions.checkNotNullFromProvides(handler);
        return handler;
    }

    public static HandlerFactory create(AppModule module) {
        return new HandlerFactory(module);
    }

    @Override
    public Handler get() {
        // Each call goes to the module again; getHandler() in AppComponent returns one shared
        // Handler only because this factory is wrapped in DoubleCheck.
        return proxyProvideHandler(module);
    }
}
