package ad.banner.express;

import ad.base.controller.AdItem;

/** What the CSJ loaders of one ad kind do for a placement: load it, and let it go unshown or shown. */
public abstract class Placeholder {
    public void loadAd(AdItem adItem) {
    }

    public void removeAd(AdItem adItem) {
    }

    public void releaseAd(AdItem adItem) {
    }

    public void updateScreenSize() {
    }
}
