package com.velmetro;

import ad.base.controller.AdItem;
import ad.base.controller.BaseAdController;

/** The CSJ (Pangle) ad source; its loaders in ad.banner.express log under {@link #TAG}. */
public class HeadlineAdAdapter extends BaseAdController {

    public static String TAG = "ad-csj";

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    public void checkAD(AdItem adItem) {
    }
}
