// Stand-in for the ad SDK's player-status flags: one bit per player decision, the player type above them.
package com.kwad.sdk.utils;

public final class PlayerStatusCalculator {
    public static int calculate(boolean hardwareDecode, boolean hardwareDefaultOn, boolean mediaCodecOptEnabled,
            boolean playerEnabled, boolean exception, boolean notAllowedMobileNet, int mediaPlayerType) {
        int status = 0;
        status |= hardwareDecode ? 1 : 0;
        status |= hardwareDefaultOn ? 1 << 1 : 0;
        status |= mediaCodecOptEnabled ? 1 << 2 : 0;
        status |= playerEnabled ? 1 << 3 : 0;
        status |= exception ? 1 << 4 : 0;
        status |= notAllowedMobileNet ? 1 << 5 : 0;
        return status | (mediaPlayerType << 6);
    }
}
