// Stand-in for the ad SDK's callback of a playable's showing under its obfuscated name (see PlayableShowCallback).
package com.kwad.components.ad.reward.e;

import com.kwad.components.ad.reward.listener.PlayableShowCallback;

public interface n extends PlayableShowCallback {
}
