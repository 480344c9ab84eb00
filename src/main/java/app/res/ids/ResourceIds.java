/*
 * Holds drawable resource ids: three fixed integers set in a static block, a close icon, and a
 * nested Images.logo, with the last two read from the app's R class.
 */
package app.res.ids;

public final class ResourceIds {
    public static final int RESOURCE_A;
    public static final int RESOURCE_B;
    public static final int RESOURCE_C;
    public static final int closeIcon = com.mxw.sjtdzt.R.drawable.ad_close_icon;

    public static final class Images {
        public static final int logo = com.mxw.sjtdzt.R.drawable.ad_logo;
    }

    static {
        RESOURCE_A = 0x7f0802ca;
        RESOURCE_B = 0x7f0802c9;
        RESOURCE_C = 0x7f0802c3;
    }
}
