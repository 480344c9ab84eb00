package app.core.component;

import android.content.Context;

public final class ContextFactory implements o0oo0.oO00O0O0.oO00O0O0_2<Context> {
    private final AppModule module;

    public ContextFactory(AppModule module) {
        this.module = module;
    }

    /**
     * Static so the module alone suffices; the context passes through o000OOo0_2.o000OOo0 before
     * being returned.
     */
    public static Context proxyProvideContext(AppModule instance) {
        Context context = instance.getContext();
        o0oo0.oO00O0O0.o000OOo0_2.o000OOo0(context);
        return context;
    }

    public static ContextFactory create(AppModule module) {
        return new ContextFactory(module);
    }

    @Override
    public Context get() {
        return proxyProvideContext(module);
    }

}
