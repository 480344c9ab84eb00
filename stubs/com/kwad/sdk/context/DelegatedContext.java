// Stand-in for the ad SDK's DelegatedContext: a host-made context that wraps the context it delegates to.
package com.kwad.sdk.context;

import android.content.Context;

public interface DelegatedContext {
    Context getDelegatedContext();
}
