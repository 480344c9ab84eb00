// Stand-in for the ad SDK's listener of a reward page's end page: it shows, is ready or is dismissed; listeners are ordered by their priority. Each callback defaults to doing nothing.
package com.kwad.components.ad.reward.listener;

public interface PlayEndPageListener extends Comparable<Object> {
    default void onPlayEndPageShow() {
    }

    default int getPriority() {
        return 0;
    }

    default void show() {
    }

    default void onPlayEndPageReady() {
    }

    default void dismiss() {
    }

    @Override
    default int compareTo(Object other) {
        return getPriority() - ((PlayEndPageListener) other).getPriority();
    }
}
