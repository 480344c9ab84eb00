/*
 * Holds one string field set from a decrypted value and two doubles that start at 0.0.
 */
package com.kwad.sdk.commercial.c;

import app.util.crypto.StringDecryptKt;

public class b {
    public String ats = StringDecryptKt.decrypt(new byte[]{}, 220);
    public double atq;
    public double atr;
}
