/*
 * Finds the on-screen vertical position of a marker TextView inside an activity's content view.
 * getStatusBarOffset takes the android.R.id.content view and walks its tree depth-first through
 * findTargetTextView. That search tests each leaf TextView with isStatusBarView, and
 * getViewScreenY then reads the match's screen Y. The result is -1 when the activity is null or
 * finishing, or when no matching view is found.
 */
package com.kwad.components.ad.reward.statusbar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xfm.og.StringDecoder;

public final class StatusBarLocator {

    public static int getStatusBarOffset(Activity activity) {
        // A finishing activity is treated like a missing one, so callers get -1 rather than a
        // position from a window that is being torn down.
        if (activity == null || activity.isFinishing()) {
            return -1;
        }

        View statusBarContent = null;
        View content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (content instanceof ViewGroup) {
            ViewGroup contentViewGroup = (ViewGroup) content;
            TextView tv = findTargetTextView(contentViewGroup);
            if (tv != null) {
                statusBarContent = tv;
            }
        }

        // Casting null is allowed here, and getViewScreenY turns the null case into -1.
        int statusBarViewLastY = getViewScreenY((TextView) statusBarContent);
        return statusBarViewLastY;
    }

    @SuppressLint("InternalInsetResource")
    private static int getViewScreenY(TextView tv) {
        if (tv == null) {
            return -1;
        }
        // getLocationOnScreen fills index 0 with X and index 1 with Y, in pixels from the screen's
        // top-left corner.
        int[] location = new int[2];
        tv.getLocationOnScreen(location);
        return location[1];
    }

    private static TextView findTargetTextView(ViewGroup rootVw) {
        if (rootVw == null) {
            return null;
        }
        int cntChild = rootVw.getChildCount();
        // Children are visited in order, and a nested group is searched fully before later
        // siblings, so the first match in depth-first order wins.
        for (int i = 0; i < cntChild; i++) {
            View v = rootVw.getChildAt(i);
            if (v instanceof ViewGroup) {
                ViewGroup vwg = (ViewGroup) v;
                TextView tv = findTargetTextView(vwg);
                if (tv != null) {
                    return tv;
                }
            } else if (v instanceof TextView) {
                TextView tv = (TextView) v;
                if (isStatusBarView(tv)) {
                    return tv;
                }
            }
        }
        return null;
    }

    // Matches the view by its content description
    private static boolean isStatusBarView(TextView tv) {
        if (tv != null) {
            CharSequence contentDesc = tv.getContentDescription();
            // equals is called on the value returned by StringDecoder.decode, so a null content
            // description simply fails the match.
            if (StringDecoder.decode(new byte[]{},96).equals(contentDesc)) {
                return true;
            }
        }
        return false;
    }

}
