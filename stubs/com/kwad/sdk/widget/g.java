// Stand-in for the ad SDK's view that knows where it was last touched, under its obfuscated name (see TouchCoordsView).
package com.kwad.sdk.widget;

public interface g extends TouchCoordsView {
}
