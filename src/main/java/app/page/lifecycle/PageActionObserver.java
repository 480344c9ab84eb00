/*
 * PageManager subclass requiring onCreate, onDestroy4 and onPrepare for an AdItem, with no default
 * bodies.
 */
package app.page.lifecycle;

import ad.base.controller.AdItem;

public abstract class PageActionObserver extends PageManager{

    public abstract void onCreate(AdItem adItem);

    public abstract void onDestroy4(AdItem adItem);

    public abstract void onPrepare(AdItem adItem);

}
