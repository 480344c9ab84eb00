package ad.base.controller;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/** Where an ad is shown: the activity, the parent view, and how a view is put on screen. */
public interface ActivityHost {
    Activity getActivity();

    ViewGroup getParent();

    void showMessage(View view, String tag);
}
