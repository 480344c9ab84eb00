/*
 * Fully abstract PageManager subclass: subclasses must implement all six AdItem callbacks, from
 * onCreate through onPrepare, since none has a default.
 */
package app.page.lifecycle;

import ad.base.controller.AdItem;

public abstract class PageLifecycleListener extends PageManager {

    public abstract void onCreate(AdItem adItem);

    public abstract void onStart(AdItem adItem);

    public abstract void onStop(AdItem adItem);

    public abstract void onDestroy5(AdItem adItem);

    public abstract void onRestart(AdItem adItem);

    public abstract void onPrepare(AdItem adItem);
}
