// Stand-in for the ad SDK's ad component interface (registered with the component manager by the SDK).
package com.kwad.components.core.module.api.component;

public interface AdComponent {
}
