/*
 * PageManager subclass holding a public PageHandler, with four abstract callbacks; onDestroy takes
 * plain strings for ad id, message, country code and network name.
 */
package app.page.lifecycle;

import ad.base.controller.AdItem;
import ad.base.controller.ActivityHost;

public abstract class PageLoader extends PageManager{

    public PageHandler listener;

    public abstract void onCreate();

    public abstract void onStop(AdItem adItem, ActivityHost adView);

    public abstract void onDestroy(String adId, String msg, String countryCode, String networkName);

    public abstract void onPrepare(AdItem adItem);
}
