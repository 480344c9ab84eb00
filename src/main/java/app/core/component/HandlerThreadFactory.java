/*
 * Supplies a HandlerThread from AppModule.createWorkerThread(), throwing a NullPointerException
 * when the module returns null.
 */
package app.core.component;

import android.os.HandlerThread;

public final class HandlerThreadFactory implements dagger.internal.Factory<HandlerThread> {
    private final AppModule module;

    public HandlerThreadFactory(AppModule module) {
        this.module = module;
    }

    /**
     * Static so the module alone suffices; the thread passes through Preconditions.checkNotNullFromProvides before
     * being returned.
     */
    public static HandlerThread proxyProvideHandlerThread(AppModule instance) {
        HandlerThread thread = instance.createWorkerThread();
        dagger.internal.Preconditions.checkNotNullFromProvides(thread);
        return thread;
    }

    public static HandlerThreadFactory create(AppModule module) {
        return new HandlerThreadFactory(module);
    }

    @Override
    public HandlerThread get() {
        // Calls the module on every get(); the single worker thread per component comes from the
        // DoubleCheck wrapper in AppComponent, and nothing here starts the thread.
        return proxyProvideHandlerThread(module);
    }
}
