/*
 * Holds layout resource id constants for the banner and full-screen ad layouts.
 */
package ad.banner.express;

public final class LayoutRes2 {

    public static final int adLayoutBanner = 2131493398;

    public static final int adLayoutFullScreen = 2131493397;
}
