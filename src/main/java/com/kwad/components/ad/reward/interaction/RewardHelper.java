/*
 * Static helpers around reward verification: build a default result, pass a result's type to the
 * listener's extra-reward hook, and check by reflection whether a listener's class has a method of
 * a given name.
 */
package com.kwad.components.ad.reward.interaction;

import com.kwad.sdk.api.KsRewardVideoAd;

import java.lang.reflect.Method;

import app.util.crypto.StringDecryptKt;

public final class RewardHelper {

    public static void notifyRewardVerify(
            final RewardResult rewardResult, final KsRewardVideoAd.RewardAdInteractionListener rewardAdInteractionListener) {
        // A null listener or null result skips the call.
        if (rewardAdInteractionListener != null && rewardResult != null) {
            try {
                // Any Throwable from the listener is swallowed, so a failing listener cannot
                // interrupt the caller.
                rewardAdInteractionListener.onExtraRewardVerify(rewardResult.getType());
            } catch (Throwable ignored) {
            }

        }
    }

    public static RewardResult createResult() {
        // Each call returns a new instance.
        return new RewardResult(1);
    }

    public static boolean hasListenerMethod(final KsRewardVideoAd.RewardAdInteractionListener rewardAdInteractionListener) {
        if (rewardAdInteractionListener == null) {
            return false;
        }
        try {
            // getMethods covers public methods, inherited ones included; the first name match
            // returns true, and a reflection failure falls through to false.
            for (Method method : rewardAdInteractionListener.getClass().getMethods()) {
                if (StringDecryptKt.decrypt2(new byte[]{}, 78).equals(method.getName())) {
                    return true;
                }
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

}
