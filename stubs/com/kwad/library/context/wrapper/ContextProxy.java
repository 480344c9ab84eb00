// Stand-in for the ad SDK's ContextProxy: a plug-in context that wraps the context it delegates to.
package com.kwad.library.context.wrapper;

import com.kwad.sdk.api.core.ResContext;

public interface ContextProxy extends ResContext {
}
