/*
 * Forwards analytics events to the dispatcher held in ComponentRegistry and does nothing while no
 * dispatcher is registered. reportEvent tags a caller-supplied map with the event name before
 * tracking it. reportResult builds a new map holding the result and a validity flag.
 */
package app.assetconfig.reflect;

import android.content.Context;

import app.logging.registry.ComponentRegistry;
import app.util.crypto.StringDecryptKt;
import com.validation.InputValidator;
import com.xfm.og.StringDecoder;

import java.util.HashMap;

public class EventReporter {

    /**
     * The caller's map is changed in place: the name entry replaces any earlier value under the
     * same key.
     */
    public static void reportEvent(Context context, String eventName, HashMap<String, String> event) {
        if (ComponentRegistry.dispatcher != null) {
            event.put(StringDecoder.decode(new byte[]{}, 182), eventName);
            ComponentRegistry.dispatcher.trackEvent(context, StringDecryptKt.decrypt2(new byte[]{}, 159), event);
        }

    }

    public static void reportResult(Context context, String result) {

        // The flag is computed even without a dispatcher. A result that passes isValid is sent as
        // "1", any other as "0".
        int flag = InputValidator.isValid(result) ? 1 : 0;
        if (ComponentRegistry.dispatcher != null) {
            HashMap<String, String> event = new HashMap<String, String>();
            event.put(StringDecryptKt.decrypt2(new byte[]{}, 57), result);
            event.put(StringDecryptKt.decrypt2(new byte[]{}, 10), flag + "");
            ComponentRegistry.dispatcher.trackEvent(context, StringDecryptKt.decrypt2(new byte[]{}, 247), event);
        }
    }

}
