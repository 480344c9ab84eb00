package oooOoooo.ooOooO0o.oO00O0O0.oooO000.oooO000;

import com.xfm.og.StringDecoder;

/** Another name of the hidden-string helper: it calls {@link StringDecoder}, which decodes nothing. */
public final class oooO000 {
    private oooO000() {
    }

    public static String oooO000(byte[] bytes, int key) {
        return StringDecoder.decode(bytes, key);
    }
}
