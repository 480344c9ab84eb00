// Stand-in for the ad SDK's listener of gestures on a view: a slide or a click of a splash prompt, a tap on a card's native or web (H5) view. Each defaults to doing nothing.
package com.kwad.sdk.widget;

import android.view.View;

public interface ViewGestureListener {
    default void onViewSlide(View view) {
    }

    default void onViewClick(View view) {
    }

    default void onClickCard(View view) {
    }

    default void onClickH5Card(View view) {
    }
}
