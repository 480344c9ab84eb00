/*
 * Converts sp or dp to pixels using the application's display metrics and rounds to the nearest
 * whole pixel.
 */
package app.binding.util;

import app.startup.FragmentHelper;

public final class DimenUtils {
    public static final DimenUtils INSTANCE = new DimenUtils();

    public final int spToPx(float f) {
        return (int) ((f * FragmentHelper.getApplication().getResources().getDisplayMetrics().scaledDensity) + 0.5f);
    }

    public final int dpToPx(float f) {
        // For example, a density of 2.75 and 10dp gives 27.5 + 0.5 = 28.0, which truncates to 28
        // px.
        return (int) ((FragmentHelper.getApplication().getResources().getDisplayMetrics().density * f) + 0.5f);
    }
}
