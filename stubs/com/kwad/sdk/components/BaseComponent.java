// Stand-in for the ad SDK's base of an SDK component: its priority, type and init.
package com.kwad.sdk.components;

import android.content.Context;

public abstract class BaseComponent {
    public abstract int priority();

    public abstract Class getComponentsType();

    public abstract void init(Context context);
}
