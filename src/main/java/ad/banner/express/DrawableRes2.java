/*
 * Holds one drawable resource id constant for the ad placeholder image.
 */
package ad.banner.express;

public final class DrawableRes2 {

    public static final int adPlaceholderImage = 2131231597;
}
