/*
 * Fixed Android drawable resource IDs, which must match the IDs in the app's built resources.
 */
package ad.nativeview.util;

public final class DrawableRes2 {
    public static final int baseDrawable = 2131231060;
    public static final int extraDrawable = 2131231065;
   
}
