/*
 * Singleton that stores and reads a long delay through KvStore and reports
 * SdkManager.isInitialized() as its debug flag.
 */
package app.cache.flags;

import com.xfm.og.StringDecoder;

import app.cache.kv.KvStore;
import app.util.crypto.StringDecryptKt;

public final class SettingsHelper {
    public static final SettingsHelper INSTANCE = new SettingsHelper();

    private SettingsHelper() {
    }

    public final void setDelay(long delay) {
        KvStore.INSTANCE.putLong(StringDecryptKt.decrypt2(new byte[]{}, 94), delay);
    }

    public final long getDelay() {
        // Yields 0 when no value is stored under the key.
        return KvStore.INSTANCE.getLong(StringDecoder.decrypt(new byte[]{}, 77), 0L);
    }

    public final boolean isDebugEnabled() {
        return SdkManager.INSTANCE.isInitialized();
    }
}
