// Stand-in for the ad SDK's the TK component as the rest of the SDK sees it.
package com.kwad.components.core.offline.api.tk;

public interface TkComponent {
}
