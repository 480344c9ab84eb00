/*
 * Holds a web-side response with a status string, error code, error reason and type, and answers
 * questions about it. Each is-method compares status with one fixed string through
 * TextUtils.equals. getErrorReasonCode reads the textual errorReason as a number.
 */
package com.kwad.components.core.webview.tachikoma.model;

import android.text.TextUtils;

import app.util.crypto.StringDecryptKt;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.base.BaseModel;
import com.ksad.json.annotation.KsJson;
import com.xfm.og.StringDecoder;

@KsJson
public class TkResponse extends BaseModel {
    public String status;
    public int errorCode;
    public String errorReason;
    public int type;

    public final int getErrorReasonCode() {
        int i;
        try {
            // errorReason is parsed as a long and narrowed to int, so "42" gives 42 while
            // "4294967297" wraps to 1. Text that is not a number, or null, gives 0 after the stack
            // trace is logged.
            i = (int) Long.parseLong(this.errorReason);
        } catch (NumberFormatException e) {
            Logger2.printStackTrace(e);
            i = 0;
        }
        return i;
    }

    public final boolean isClosed() {
        return TextUtils.equals(StringDecryptKt.decrypt2(new byte[]{}, 248), this.status);
    }

    public final boolean isFailed() {
        return TextUtils.equals(StringDecoder.decode(new byte[]{}, 156), this.status);
    }

    public final boolean isCanceled() {
        return TextUtils.equals(StringDecoder.decode(new byte[]{}, 38), this.status);
    }

    public final boolean isTimeout() {
        return TextUtils.equals(StringDecoder.decode(new byte[]{}, 31), this.status);
    }

    public final boolean isUnavailable() {
        return TextUtils.equals(StringDecoder.decode(new byte[]{}, 251), this.status);
    }

    public final boolean isPending() {
        return TextUtils.equals(StringDecryptKt.decrypt2(new byte[]{}, 229), this.status);
    }
}
