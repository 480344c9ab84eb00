// Stand-in for the ad SDK's context that wraps the context it delegates to.
package com.kwad.sdk.api.core;

import android.content.Context;

public interface ResContext {
    Context getDelegatedContext();
}
