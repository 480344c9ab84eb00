/*
 * Fixed Android view ID constants. adContainer and adImage are looked up in the inflated image ad
 * layout.
 */
package ad.nativeview.util;

public final class IdRes2 {

    public static final int adImage = 2131296696;
    public static final int adContainer = 2131296693;
    public static final int extraView = 2131297955;

}
