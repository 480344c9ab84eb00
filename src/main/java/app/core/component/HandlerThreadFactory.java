package app.core.component;

import android.os.HandlerThread;

public final class HandlerThreadFactory implements o0oo0.oO00O0O0.oO00O0O0_2<HandlerThread> {
    private final AppModule module;

    public HandlerThreadFactory(AppModule module) {
        this.module = module;
    }

    /**
     * Static so the module alone suffices; the thread passes through o000OOo0_2.o000OOo0 before
     * being returned.
     */
    public static HandlerThread proxyProvideHandlerThread(AppModule instance) {
        HandlerThread thread = instance.createWorkerThread();
        o0oo0.oO00O0O0.o000OOo0_2.o000OOo0(thread);
        return thread;
    }

    public static HandlerThreadFactory create(AppModule module) {
        return new HandlerThreadFactory(module);
    }

    @Override
    public HandlerThread get() {
        return proxyProvideHandlerThread(module);
    }
}
