/*
 * Hands out one of two lazily created, process-wide providers: the detailed one when retrieval is
 * requested, the basic one otherwise. Each call logs its arguments and the chosen provider. It
 * also sets that provider's enabled flag from shouldShow, so the latest call decides the flag for
 * every holder of the instance.
 */
package com.kwad.sdk.core.deviceinfo;

import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

public final class ProviderFactory {

    private static InfoProvider detailedProvider;
    private static InfoProvider basicProvider;

    // Each provider kind is created once and reused on later calls.
    public static InfoProvider getProvider(boolean shouldRetrieve, boolean shouldShow) {
        com.kwad.sdk.core.log.Logger.d(StringDecoder.decrypt(new byte[]{}, 147), StringDecryptKt.decrypt(new byte[]{}, 44) + shouldRetrieve + StringDecryptKt.decrypt(new byte[]{}, 231) + shouldShow);
        InfoProvider provider;
        if (shouldRetrieve) {
            if (null == detailedProvider) {
                detailedProvider = new DetailedInfoProvider();
            }

            provider = detailedProvider;
        }
        else {
            if (null == basicProvider) {
                basicProvider = new BasicInfoProvider();
            }

            provider = basicProvider;
        }
        // This also runs for the basic provider, where the flag has no effect.
        provider.setEnabled(shouldShow);
        com.kwad.sdk.core.log.Logger.d(StringDecryptKt.decrypt(new byte[]{}, 141), StringDecoder.decrypt(new byte[]{}, 33) + provider);

        return provider;
    }
}
