// Stand-in for the ad SDK's the log component as the rest of the SDK sees it.
package com.kwad.components.core.offline.api.obiwan;

public interface ObiwanComponent {
}
