/*
 * Supplies the Context from AppModule.getContext(), failing with a NullPointerException if the
 * module returns null.
 */
package app.core.component;

import android.content.Context;

public final class ContextFactory implements dagger.internal.Factory<Context> {
    private final AppModule module;

    public ContextFactory(AppModule module) {
        this.module = module;
    }

    /**
     * Static so the module alone suffices; the context passes through Preconditions.checkNotNullFromProvides before
     * being returned.
     */
    public static Context proxyProvideContext(AppModule instance) {
        Context context = instance.getContext();
        dagger.internal.Preconditions.checkNotNullFromProvides(context);
        return context;
    }

    public static ContextFactory create(AppModule module) {
        return new ContextFactory(module);
    }

    @Override
    public Context get() {
        // Asks the module anew on every call; reuse of one Context comes only from the caching
        // wrapper in AppComponent.
        return proxyProvideContext(module);
    }

}
