// Stand-in for the ad SDK's answer of a page part to the back key: it took the key, or not.
package com.kwad.components.ad.reward.page;

public enum BackPressHandleResult {
    HANDLED, NOT_HANDLED
}
