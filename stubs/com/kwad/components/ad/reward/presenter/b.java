// Stand-in for the ad SDK's base of the reward page's presenters under its other obfuscated name (see b_2).
package com.kwad.components.ad.reward.presenter;

public class b extends b_2 {
}
