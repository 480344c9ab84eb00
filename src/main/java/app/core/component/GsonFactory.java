/*
 * Supplies a Gson from AppModule.createGson(), with a NullPointerException if the module returns
 * null.
 */
package app.core.component;

import com.google.gson.Gson;

public final class GsonFactory implements dagger.internal.Factory<Gson> {
    private final AppModule module;

    public GsonFactory(AppModule module) {
        this.module = module;
    }

    /**
     * Static so the module alone suffices; the Gson passes through Preconditions.checkNotNullFromProvides before
     * being returned.
     */
    public static Gson proxyProvideGson(AppModule instance) {
        Gson gson = instance.createGson();
        dagger.internal.Preconditions.checkNotNullFromProvides(gson);
        return gson;
    }

    public static GsonFactory create(AppModule module) {
        return new GsonFactory(module);
    }

    @Override
    public Gson get() {
        // Calls createGson() on every call; AppComponent wraps this factory, so the app sees a
        // single Gson per component.
        return proxyProvideGson(module);
    }

}
