/*
 * Builds the player used for video playback: a hardware player when forced hardware decoding, the
 * media-codec option and the player flag all hold, otherwise a software player. If building
 * throws, it falls back to a software player, passes only the first such exception to the
 * collector, and marks the status as an exception case. It then packs the inputs and the chosen
 * player's media type into a status value, which is reported only when it differs from the
 * previous call's. playerType keeps the last choice: 2 for hardware, 1 for software.
 */
package com.kwad.sdk.core.video.player;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwad.framework.config.FrameworkConfig;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.report.ReportEvent;
import com.kwad.sdk.core.report.ReportManager;
import com.kwad.sdk.service.ExceptionCollector;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppContextService;
import com.kwad.sdk.utils.PlayerStatusCalculator;
import com.xfm.og.StringDecoder;

import java.util.concurrent.atomic.AtomicBoolean;

import app.util.crypto.StringDecryptKt;

public final class PlayerFactory {
    private static boolean exceptionReported;
    private static AtomicBoolean playerEnabled;
    private static int lastPlayerStatus = -1;
    private static int playerType;
    private static final AtomicBoolean hardwareSwitch = new AtomicBoolean(false);
    private static final AtomicBoolean forceHardwareDecode = new AtomicBoolean(false);

    public static boolean isForceHardwareDecode() {
        // Either source is enough: the runtime flag or the framework config's forceMediaCodec
        // setting.
        return forceHardwareDecode.get() || FrameworkConfig.forceMediaCodec;
    }

    public static int getPlayerType() {
        return playerType;
    }

    public static boolean isPlayerEnabled() {
        if (playerEnabled != null) {
            return playerEnabled.get();
        }
        // The flag is created on first use and starts as true, so until something sets it false
        // the hardware path depends only on the other two conditions.
        playerEnabled = new AtomicBoolean(true);
        return playerEnabled.get();
    }

    public static VideoPlayer createPlayer(@NonNull Context context, boolean isComplete,
                                           boolean mediaCodecOptEnable, boolean notAllowedMobileNet, int orientation) {
        AbstractVideoPlayer player;
        boolean isExceptionEnable = false;
        try {
            // All three must hold. For example, with forced decoding on but mediaCodecOptEnable
            // false, a software player is built.
            if (isForceHardwareDecode() && mediaCodecOptEnable && isPlayerEnabled()) {
                Logger2.i(StringDecoder.decode(new byte[]{}, 34), StringDecoder.decode(new byte[]{}, 202));
                HardwarePlayer hardwarePlayer = new HardwarePlayer(orientation);
                player = hardwarePlayer;
                playerType = 2;
                hardwarePlayer.setComplete(isComplete);
            } else {
                Logger2.i(StringDecryptKt.decrypt2(new byte[]{}, 195), StringDecryptKt.decrypt2(new byte[]{}, 0));
                SoftwarePlayer softwarePlayer = new SoftwarePlayer();
                player = softwarePlayer;
                playerType = 1;
            }
        } catch (Throwable e) {
            Logger2.e(StringDecoder.decode(new byte[]{}, 187), StringDecoder.decode(new byte[]{}, 197), e);
            // Only the first failure in the process goes to the collector. Later failures are
            // logged but not gathered again.
            if (!exceptionReported) {
                exceptionReported = true;
                ExceptionCollector.gatherException(e);
            }
            player = new SoftwarePlayer();
            playerType = 1;
            isExceptionEnable = true;
        }
        // A missing service counts as hardware-default off.
        boolean isVideoHWDefaultOn = ServiceProvider.get(AppContextService.class) != null && ServiceProvider.get(AppContextService.class).isVideoHwDefaultOn();
        boolean hardwareDecode = isForceHardwareDecode();
        // Bit flags describing the player decision, reported only when they change
        int isPlayerStatus = PlayerStatusCalculator.calculate(hardwareDecode, isVideoHWDefaultOn, mediaCodecOptEnable, isPlayerEnabled(), isExceptionEnable, notAllowedMobileNet, player.getMediaPlayerType());
        Logger2.verbose(StringDecryptKt.decrypt2(new byte[]{}, 232), new StringBuilder(StringDecryptKt.decrypt2(new byte[]{}, 250)).append(Integer.toBinaryString(isPlayerStatus)).toString());
        // lastPlayerStatus starts at -1, so the first call reports any status other than -1.
        // Repeated identical statuses are not re-sent.
        if (lastPlayerStatus != isPlayerStatus) {
            lastPlayerStatus = isPlayerStatus;
            reportPlayerStatus(isPlayerStatus);
        }
        return player;
    }

    private static void reportPlayerStatus(int isPlayerStatus) {
        ReportEvent mPlayerStatus = new ReportEvent(10212L);
        mPlayerStatus.playerStatus = isPlayerStatus;
        ReportManager.report(mPlayerStatus);
    }
}
