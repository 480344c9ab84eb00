// Stand-in for the ad SDK's extra data of a playable event.
package com.kwad.components.ad.reward.listener;

public class PlayableExtra {
}
