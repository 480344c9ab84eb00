/*
 * Gives callers one singleton entry point for event reporting and stored values. Event calls go
 * straight to the EventRouter singleton. The read methods look up the preference store under a
 * fixed prefix joined to the caller's key and return a default when nothing is stored.
 */
package app.event.bridge;

import app.assetconfig.reflect.PrefsStore;
import app.util.crypto.StringDecryptKt;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;

public class StatsFacade {
    private static StatsFacade instance;

    public static StatsFacade getInstance() {
        if (instance == null) {
            instance = new StatsFacade();
        }
        return instance;
    }

    public interface Callback2 {
        void onEvent(String name, HashMap<String, String> params);
    }

    /**
     * Only forwards; EventRouter keeps the listener.
     */
    public void registerListener(Callback2 listener) {
        EventRouter.getInstance().setListener(listener);
    }

    /**
     * Returns 0 when absent; it differs from readIntSecondary only in its key prefix.
     */
    public int readIntPrimary(String key) {
        return PrefsStore.getInt3(StringDecryptKt.decrypt2(new byte[]{}, 41) + key, 0);
    }

    /**
     * logEvent and reportEvent reach different router methods, handleEvent and dispatch, whose
     * behaviour is defined in EventRouter.
     */
    public void logEvent(String name, HashMap<String, String> params) {
        EventRouter.getInstance().handleEvent(name, params);
    }

    public void setTrackedKeys(ArrayList<String> keys) {
        EventRouter.getInstance().setEnabledNames(keys);
    }

    public int readIntSecondary(String key) {
        return PrefsStore.getInt3(StringDecoder.decode(new byte[]{}, 214) + key, 0);
    }

    public long readLong(String key) {
        // Defaults to -1, so an unset value differs from a stored 0.
        return PrefsStore.getLong2(StringDecoder.decode(new byte[]{}, 233) + key, -1);
    }

    public void reportEvent(String name, HashMap<String, String> params) {
        EventRouter.getInstance().dispatch(name, params);
    }

    public boolean readBoolean(String key) {
        return PrefsStore.getBoolean2(StringDecryptKt.decrypt2(new byte[]{}, 246) + key, false);
    }
}
