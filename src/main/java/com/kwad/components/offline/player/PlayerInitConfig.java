/*
 * Supplies the player component's init configuration: a native-library loader that hands off to
 * SoLoader, and a component wrapper built around a fixed decoded string. Each call to either
 * method creates a new object.
 */
package com.kwad.components.offline.player;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwad.components.core.offline.init.impl.OfflineCompoWrapper;
import com.kwad.components.offline.api.adWaynePlayer.IAdWaynePlayerOfflineCompoInitConfig;
import com.kwad.components.offline.api.core.api.IOfflineCompoWrapper;
import com.kwad.components.offline.api.core.soloader.ISoLoader;
import com.kwad.components.offline.api.core.soloader.SoLoadListener;
import com.kwad.components.offline.soload.SoLoader;

import app.util.crypto.StringDecryptKt;

public final class PlayerInitConfig implements IAdWaynePlayerOfflineCompoInitConfig {
    @Override
    public final ISoLoader soLoader() {
        return new ISoLoader() {
            @Override
            public final void loadSo(Context context, @NonNull SoLoadListener soLoadListener) {
                // The result is delivered only through soLoadListener, since this method returns
                // nothing.
                SoLoader.loadSo(context, soLoadListener);
            }
        };
    }

    @Override
    public final IOfflineCompoWrapper wrapper() {
        // A new wrapper is built on every call, so callers do not share one instance.
        return new OfflineCompoWrapper(StringDecryptKt.decrypt(new byte[]{}, 33));
    }
}
