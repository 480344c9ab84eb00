// Stand-in for the ad SDK's where a small-app jump starts.
package com.kwad.sdk.commercial.smallApp;

public enum JumpFrom {
    AD_PAGE
}
