/*
 * Callback contract that attaches an activity, shows a fragment for a view and reports whether a
 * view is ready.
 */
package app.route.mapper.listener;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

public interface ViewActionListener {
    void attachActivity(Activity activity);
    void showFragment(FragmentActivity activity, View view);
    boolean isViewReady(View view);
}
