/*
 * Subclasses implement initialize against the Application, returning a boolean result.
 */
package app.event.bridge;

import android.app.Application;

public abstract class ApplicationInitializer {
    public abstract boolean initialize(Application application);
}
