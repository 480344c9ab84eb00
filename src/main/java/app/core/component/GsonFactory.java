package app.core.component;

import com.google.gson.Gson;

public final class GsonFactory implements o0oo0.oO00O0O0.oO00O0O0_2<Gson> {
    private final AppModule module;

    public GsonFactory(AppModule module) {
        this.module = module;
    }

    /**
     * Static so the module alone suffices; the Gson passes through o000OOo0_2.o000OOo0 before
     * being returned.
     */
    public static Gson proxyProvideGson(AppModule instance) {
        Gson gson = instance.createGson();
        o0oo0.oO00O0O0.o000OOo0_2.o000OOo0(gson);
        return gson;
    }

    public static GsonFactory create(AppModule module) {
        return new GsonFactory(module);
    }

    @Override
    public Gson get() {
        return proxyProvideGson(module);
    }

}
