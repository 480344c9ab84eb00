/*
 * Turns the untyped call(Object...) entry into a typed action: a String first argument is parsed
 * as JSON into an a_2.a, which goes to the subclass's b. Any Throwable is logged and swallowed,
 * and call returns null.
 */
package com.kwad.components.core.webview.tachikoma.a;

import androidx.annotation.Nullable;

import com.kwad.components.core.webview.jshandler.a_2;
import com.kwad.sdk.components.m;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public abstract class c implements m {

    public abstract void b(a_2.a params);

    @Override
    public final Object call(@Nullable Object... args) {
        try {
            // Falls back to a built-in payload when no JSON string is passed in
            String jsonStr = StringDecryptKt.decrypt2(new byte[]{},8);
            if (args != null && args.length > 0 && args[0] instanceof String) {
                jsonStr = (String) args[0];
            }
            final a_2.a actionParam = new a_2.a();
            actionParam.parseJson(new JSONObject(jsonStr));

            // Skipped when parsing throws.
            b(actionParam);

        } catch (Throwable t) {
            com.kwad.sdk.core.d.c.printStackTraceOnly(t);
        }
        return null;
    }

}
