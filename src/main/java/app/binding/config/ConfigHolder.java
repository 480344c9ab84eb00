package app.binding.config;

import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

public final class ConfigHolder {
    public static final ConfigHolder instance = new ConfigHolder();
    public static final String name;

    static {
        // Only the second decoded value is kept; the others are discarded.
        StringDecoder.decode(new byte[]{}, 111);
        String decoded = StringDecoder.decode(new byte[]{}, 96);
        name = decoded;
        StringDecryptKt.decrypt2(new byte[]{}, 150);
    }

    public final String getName() {
        return name;
    }
}
