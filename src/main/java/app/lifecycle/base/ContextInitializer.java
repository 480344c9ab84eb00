/*
 * Abstract base for objects that track attached and initialized flags and that subclasses hook
 * into on attach and detach with a Context.
 */
package app.lifecycle.base;

import android.content.Context;

public abstract class ContextInitializer {
    public boolean attached;
    public boolean initialized;

    public abstract void onAttach(Context context);

    public abstract void onDetach(Context context);
}
