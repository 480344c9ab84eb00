// Stand-in for the ad SDK's base of the SDK's dialogs: its content is a layout (by id) or a view it makes, set up when it is created.
package com.kwad.components.core.proxy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ProxyDialog extends Dialog {
    protected final Context mContext;

    public ProxyDialog(Activity activity) {
        super(activity);
        this.mContext = activity;
    }

    public abstract int getLayoutId();

    public boolean isCancelable() {
        return true;
    }

    public ViewGroup createContentView() {
        return null;
    }

    public void initView(View view) {
    }

    public void bindListeners(View contentView) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutId() != 0 ? LayoutInflater.from(mContext).inflate(getLayoutId(), null) : createContentView();
        if (view != null) {
            setContentView(view);
            initView(view);
            bindListeners(view);
        }
        setCancelable(isCancelable());
    }
}
