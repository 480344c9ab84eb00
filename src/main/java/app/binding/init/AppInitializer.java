/*
 * Hook that receives the Application object for initialization work.
 */
package app.binding.init;

import android.app.Application;

public interface AppInitializer {
    void initialize(Application application);
}
