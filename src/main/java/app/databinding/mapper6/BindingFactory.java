package app.databinding.mapper6;

import android.content.Context;

import app.util.crypto.StringDecryptKt;

import kotlin.jvm.JvmStatic;

public interface BindingFactory {

    String DEFAULT_KEY = StringDecryptKt.decode(
            new byte[]{},
            248);

    BindingFactoryHolder FACTORY = BindingFactoryHolder.INSTANCE;

    void initialize(Context context, String key);

    final class BindingFactoryHolder {
        public static final BindingFactoryHolder INSTANCE = new BindingFactoryHolder();
        public static final String DEFAULT_TAG = StringDecryptKt.decode(
                new byte[]{},
                51);

        private BindingFactoryHolder() {
            // no-op
        }

        @JvmStatic
        public final BindingFactory create() {
            return new FileOpener();
        }
    }

    @JvmStatic
    static BindingFactory getInstance() {
        return FACTORY.create();
    }
}
