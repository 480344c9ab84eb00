/*
 * Holds view id constants for the ad container, close button, title and image.
 */
package ad.banner.express;

public final class IdRes2 {

    public static final int adContainer = 2131297958;

    public static final int adCloseButton =2131297955;

    public static final int adTitle = 2131297954;

    public static final int adImage = 2131297959;
}
