/*
 * Fixed Android layout resource IDs. imageAdLayout is what createImageAdView inflates.
 */
package ad.nativeview.util;

public final class LayoutRes2 {
    public static final int baseLayout = 2131492977;
    public static final int imageAdLayout = 2131492983;
    public static final int extraLayout = 2131492988;


}
