/*
 * Declares a listener type that accepts a String and an Integer, together with shared constants.
 * The constants are two mode numbers and four keys, each computed once at class initialisation by
 * the StringDecoder or StringDecryptKt helper. The nested Constants holder repeats the two modes
 * and carries its own four keys built with different numeric arguments.
 */
package app.provider.bridge.delegate;

import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;
import io.reactivex.rxjava3.functions.BiConsumer;

public interface ConfigKeys extends BiConsumer<String, Integer> {

	int MODE_ONE = 1;
	int MODE_TWO = 2;
	/**
	 * Refers to the holder's single instance; the private constructor prevents any other instance
	 * from being built.
	 */
	Constants CONSTANTS = Constants.INSTANCE;
	String KEY_A = StringDecoder.decode(new byte[]{}, 214);
	String KEY_B = StringDecryptKt.decrypt2(new byte[]{}, 121);
	String KEY_C = StringDecoder.decode(new byte[]{}, 241);
	String KEY_D = StringDecryptKt.decrypt2(new byte[]{}, 29);

	/**
	 * 常量
	 */
	final class Constants {
		public static final Constants INSTANCE = new Constants();

		private Constants() {
		}

		public static final int ONE = MODE_ONE;
		public static final int TWO = MODE_TWO;
		public static final String KEY_A = StringDecoder.decode(new byte[]{}, 131);
		public static final String KEY_B = StringDecryptKt.decrypt2(new byte[]{}, 130);
		public static final String KEY_C = StringDecoder.decode(new byte[]{}, 98);
		public static final String KEY_D = StringDecryptKt.decrypt2(new byte[]{}, 169);
	}

}
