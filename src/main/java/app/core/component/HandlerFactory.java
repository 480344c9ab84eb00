package app.core.component;

import android.os.Handler;

public final class HandlerFactory implements o0oo0.oO00O0O0.oO00O0O0_2<Handler> {
    private final AppModule module;

    public HandlerFactory(AppModule module) {
        this.module = module;
    }

    /**
     * Static so the module alone is enough; the handler passes through o000OOo0_2.o000OOo0 before
     * being returned.
     */
    public static Handler proxyProvideHandler(AppModule instance) {
        Handler handler = instance.createMainHandler();
        o0oo0.oO00O0O0.o000OOo0_2.o000OOo0(handler);
        return handler;
    }

    public static HandlerFactory create(AppModule module) {
        return new HandlerFactory(module);
    }

    @Override
    public Handler get() {
        return proxyProvideHandler(module);
    }
}
