/*
 * Handler whose onEvent receives a ConfigStore and a Callback2 with success and error outcomes;
 * active starts false.
 */
package app.page.lifecycle;

import ad.base.controller.ConfigStore;

public abstract class PageHandler {

    public boolean active = false;

    public interface Callback2 {

        void onSuccess();

        void onError();
    }

    public abstract void onEvent(ConfigStore configStore, Callback2 callback);


}
