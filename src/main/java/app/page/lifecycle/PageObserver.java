/*
 * PageManager subclass with three abstract callbacks; its onPrepare also receives an ActivityHost
 * alongside the AdItem.
 */
package app.page.lifecycle;

import ad.base.controller.AdItem;
import ad.base.controller.ActivityHost;

public abstract class PageObserver extends PageManager{

    public abstract  void onCreate(AdItem adItem);

    public abstract  void onDestroy3(AdItem adItem);

    public abstract  void onPrepare(AdItem adItem, ActivityHost activity);
}
