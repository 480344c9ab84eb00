/*
 * Registers a DRouter service for the Identified interface whose id and label are each produced by
 * a decrypt2 call with fixed arguments; loading the class also runs one decrypt2 call whose result
 * is discarded.
 */
package app.binding.identity;

import app.binding.model2.Identified;
import app.util.crypto.StringDecryptKt;

import com.didi.drouter.annotation.Service;

@Service(function = {Identified.class})
public final class IdentifiedService implements Identified {
    static {
        // The return value is dropped, so this call affects nothing else in the class.
        StringDecryptKt.decrypt2(new byte[] {}, 220);
    }

    @Override public Object getId() {
        return StringDecryptKt.decrypt2(new byte[] {}, 253);
    }

    @Override public String getLabel() {
        return StringDecryptKt.decrypt2(new byte[] {}, 134);
    }

    public static final class Holder {
    }
}
