package com.kwad.components.ad.reward.tachikoma.page;

// Stand-in for the ad SDK's listener type of the reward template page's events.
public interface RewardPageListener {
}
