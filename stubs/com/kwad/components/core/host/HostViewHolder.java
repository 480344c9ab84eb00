// Stand-in for the ad SDK's holder of the host activity's views that an ad page is shown in.
package com.kwad.components.core.host;

import android.view.ViewGroup;

public class HostViewHolder {
    public final ViewGroup rootView;

    public HostViewHolder(ViewGroup rootView) {
        this.rootView = rootView;
    }
}
