/*
 * Lifecycle callback base built on PageManager: subclasses must implement onCreate and onRestart,
 * while every other AdItem hook defaults to an empty body and can be overridden selectively.
 */
package app.page.lifecycle;

import ad.base.controller.AdItem;
import ad.base.controller.ActivityHost;

public abstract class BasePageListener extends PageManager {

    public abstract void onCreate(AdItem adItem);

    public void onStart(AdItem adItem) {
    }

    public void onStop(AdItem adItem) {

    }

    public void onDestroy2(AdItem adItem) {

    }

    public abstract void onRestart(AdItem adItem);

    public void onPrepare(AdItem adItem) {

    }

    public void onFinish(AdItem adItem) {

    }

    public void onProcess(AdItem adItem, ActivityHost activity) {

    }
}
