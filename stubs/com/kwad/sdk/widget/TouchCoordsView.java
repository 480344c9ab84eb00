// Stand-in for the ad SDK's view that knows where it was last touched.
package com.kwad.sdk.widget;

import com.kwad.sdk.utils.SourceHelper;

public interface TouchCoordsView {
    SourceHelper.SourceInfo getTouchCoords();
}
