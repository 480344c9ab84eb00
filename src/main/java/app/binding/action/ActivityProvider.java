/*
 * Supplies an Activity on demand; ActionHandler's dispatch methods take one.
 */
package app.binding.action;

import android.app.Activity;

public interface ActivityProvider {
    Activity getActivity();
}
