/*
 * Contract for reporting whether something is shown for a context and its rectangle bounds;
 * isShown may throw reflection exceptions.
 */
package app.safearea.provider;

import android.content.Context;
import android.graphics.Rect;

import java.lang.reflect.InvocationTargetException;

/**
 * 提供边界
 */

public interface BoundsProvider {
    boolean isShown(Context context) throws IllegalAccessException, InvocationTargetException;
    Rect getBounds(Context context);
}
