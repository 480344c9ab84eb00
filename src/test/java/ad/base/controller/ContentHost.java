package ad.base.controller;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/** The page that shows the ads in the ad loaders' tests: it puts each ad view over its content. */
public final class ContentHost implements ActivityHost {
    private final Activity activity;

    public ContentHost(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public ViewGroup getParent() {
        return activity.findViewById(android.R.id.content);
    }

    @Override
    public void showMessage(View view, String tag) {
        getParent().addView(view);
    }
}
