/*
 * Listens for SDK ad events and answers the one event type it handles. It calls the handler and
 * writes the handler's result back into the event's own data map, so the sender can read that
 * result after run returns.
 */
package com.baidu.mobads.sdk.internal.a;

import com.baidu.mobads.sdk.api.IOAdEvent;
import com.baidu.mobads.sdk.api.IOAdEventListener;
import com.xfm.og.StringDecoder;

import java.util.Map;

import app.util.crypto.StringDecryptKt;

public class d implements IOAdEventListener {
    public final c b;
    public final a a;

    public d(c eventBridge, a eventHandler) {
        this.b = eventBridge;
        this.a = eventHandler;
    }

    // Forwards events of the matching type to the handler and stores its result in the event data.
    @Override // com.baidu.mobads.sdk.api.IOAdEventListener
    public void run(IOAdEvent iOAdEvent) {
        // Null events and events of any other type are ignored.
        if (iOAdEvent == null || !StringDecryptKt.decrypt(new byte[]{}, 187).equals(iOAdEvent.getType())) {
            return;
        }
        Map<String, Object> data = iOAdEvent.getData();
        if (data == null || data.isEmpty()) {
            return;
        }
        Object obj = data.get(StringDecryptKt.decrypt(new byte[]{}, 203));
        Object obj2 = data.get(StringDecoder.decode(new byte[]{}, 161));
        Object obj3 = data.get(StringDecryptKt.decrypt(new byte[]{}, 67));
        // The first two values must be strings; the third is passed as an argument array only when
        // it is an Object[], and as null otherwise.
        if ((obj instanceof String) && (obj2 instanceof String)) {
            Object[] objArr = obj3 instanceof Object[] ? (Object[]) obj3 : null;
            data.put(StringDecoder.decode(new byte[]{}, 89), this.a.handleEvent((String) obj, (String) obj2, objArr));
        }
    }
}
