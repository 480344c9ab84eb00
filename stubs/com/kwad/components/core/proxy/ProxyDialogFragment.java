// Stand-in for the ad SDK's ProxyDialogFragment: a platform dialog fragment whose view comes from createContentView.
package com.kwad.components.core.proxy;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ProxyDialogFragment extends DialogFragment {
    /** The dialog's content; none unless a subclass makes it. */
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createContentView(inflater, container);
    }
}
