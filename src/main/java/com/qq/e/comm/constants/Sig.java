package com.qq.e.comm.constants;

import app.util.crypto.StringDecryptKt;

public class Sig {
    /**
     * Decoded once at class initialization; the field is public and not final.
     */
    public static String ASSET_PLUGIN_SIG = StringDecryptKt.decrypt2(new byte[]{}, 35);
}
