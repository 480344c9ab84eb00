package app.assetconfig.reflect;

/** Keys of values that the ad and attribution code keep in the app's preferences. */
public final class XorStrings {
    public static final String KEY_AD_SET_ID = "ad_set_id";
    public static final String KEY_AD_CID = "ad_cid";
    public static final String KEY_AD_KEYWORD = "ad_keyword";
    public static final String ADS_OPEN_CACHESIZE = "ads_open_cachesize";
    public static final String ADS_FULL_CACHESIZE = "ads_full_cachesize";
    public static final String ADS_INTERSTITIAL_CACHESIZE = "ads_interstitial_cachesize";
}
