// Stand-in for the ad SDK's Presenter: a tree of presenters made on a root view, bound to a caller context and torn down again.
package com.kwad.sdk.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class Presenter {
    private final List<Presenter> children = new ArrayList<>();
    private View rootView;
    private Object callerContext;

    public void addPresenter(Presenter presenter) {
        children.add(presenter);
    }

    /** Adds a child presenter; when the tree is already made, the child is made on its root view too. */
    public void addPresenter(Presenter presenter, boolean createNow) {
        children.add(presenter);
        if (createNow && rootView != null) {
            presenter.create(rootView);
        }
    }

    /** Adds a child presenter and makes it at once when the tree is already made. */
    public void attachPresenter(Presenter presenter) {
        addPresenter(presenter, true);
    }

    public final void create(View rootView) {
        this.rootView = rootView;
        onCreate();
        for (Presenter child : children) {
            if (child.rootView == null) {
                child.create(rootView);
            }
        }
    }

    public final void bind(Object callerContext) {
        this.callerContext = callerContext;
        onBind();
        for (Presenter child : children) {
            child.bind(callerContext);
        }
    }

    public final void unbind() {
        for (Presenter child : children) {
            child.unbind();
        }
        onUnbind();
    }

    public final void destroy() {
        for (Presenter child : children) {
            child.destroy();
        }
        onDestroy();
    }

    public void onCreate() {
    }

    public void onBind() {
    }

    public void onUnbind() {
    }

    public void onDestroy() {
    }

    public Object getCallerContext() {
        return callerContext;
    }

    public View getRootView() {
        return rootView;
    }

    public Context getContext() {
        return rootView == null ? null : rootView.getContext();
    }

    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return rootView == null ? null : (T) rootView.findViewById(id);
    }
}
