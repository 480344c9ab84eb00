package ad.util.crypto.text.codec;

import com.xfm.og.StringDecoder;

/** Hidden-string helper under another name: it calls {@link StringDecoder}, which decodes nothing. */
public final class KeysEncryptor {
    private KeysEncryptor() {
    }

    public static String decryptStr(byte[] bytes, int key) {
        return StringDecoder.decode(bytes, key);
    }
}
