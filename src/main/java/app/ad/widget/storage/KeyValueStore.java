/*
 * Declares typed key-value storage with get and put pairs for primitives, strings, byte arrays,
 * Parcelable and Serializable values, plus remove and clear. Every typed getter except the byte,
 * Parcelable and Serializable ones takes a caller fallback. Defaults wraps six of those getters
 * with an int mask and a marker object: the marker must be null, and mask bit 0x2 swaps the
 * caller's fallback for the type's zero value before delegating to the store.
 */
package app.ad.widget.storage;

import android.os.Parcelable;

import com.xfm.og.StringDecoder;

import java.io.Serializable;

import app.util.crypto.StringDecryptKt;

public interface KeyValueStore {
  float getFloat(String key, float defaultValue);

  long getLong(String key, long defaultValue);

  void putLong(String key, long value);

  double getDouble(String key, double defaultValue);

  String getString(String key, String defaultValue);

  <T extends Parcelable> T getParcelable(String key, Class<T> clazz);

  <T extends Serializable> T getSerializable(String key, Class<T> clazz);

  void putSerializable(String key, Serializable value);

  void putParcelable(String key, Parcelable value);

  void putDouble(String key, double value);

  boolean getBoolean(String key, boolean defaultValue);

  int getInt(String key, int defaultValue);

  void remove(String key);

  void putString(String key, String value);

  void putBoolean(String key, boolean value);

  byte[] getBytes(String key);

  void putFloat(String key, float value);

  void putBytes(String key, byte[] value);

  void clear();

  void putInt(String key, int value);

    // Default-argument helpers: bit 2 of mask selects the type's default value.
    final class Defaults {

    /**
     * Example: mask 3 gives 3 & 0x2 = 2, so the fallback becomes 0f; mask 1 gives 0 and the
     * caller's fallback is kept; other mask bits are ignored.
     */
    public static float getFloat3(KeyValueStore callback, String key, float defaultValue, int mask, Object marker) {
      // Any non-null marker aborts with UnsupportedOperationException before the store is read.
      if (marker != null)
        throw new UnsupportedOperationException(StringDecryptKt.decrypt(new byte[]{}, 218));
      if ((mask & 0x2) != 0)
        defaultValue = 0f;
      return callback.getFloat(key, defaultValue);
    }

    /**
     * The long, double and int helpers differ from the float one only in the zero value they
     * substitute.
     */
    public static long getLong(KeyValueStore callback, String key, long defaultValue, int mask, Object marker) {
      if (marker != null)
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, 85));
      if ((mask & 0x2) != 0)
        defaultValue = 0l;
      return callback.getLong(key, defaultValue);
    }

    public static double getDouble(KeyValueStore callback, String key, double defaultValue, int mask, Object marker) {
      if (marker != null)
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, 165));
      if ((mask & 0x2) != 0)
        defaultValue = 0.0;
      return callback.getDouble(key, defaultValue);
    }

    /**
     * With the bit set the fallback becomes the empty string, so a null fallback passed in is
     * replaced as well.
     */
    public static String getString3(KeyValueStore callback, String key, String defaultValue, int mask, Object marker) {
      if (marker != null)
        throw new UnsupportedOperationException(StringDecryptKt.decrypt(new byte[]{}, 144));
      if ((mask & 0x2) != 0)
        defaultValue = "";
      return callback.getString(key, defaultValue);
    }

    /**
     * Follows the same scheme as the numeric helpers, with false as the substituted fallback.
     */
    public static boolean getBoolean3(KeyValueStore callback, String key, boolean defaultValue, int mask, Object marker) {
      if (marker != null)
        throw new UnsupportedOperationException(StringDecryptKt.decrypt(new byte[]{}, 116));
      if ((mask & 0x2) != 0)
        defaultValue = false;
      return callback.getBoolean(key, defaultValue);
    }

    public static int getInt(KeyValueStore callback, String key, int defaultValue, int mask, Object marker) {
      if (marker != null)
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, 138));
      if ((mask & 0x2) != 0)
        defaultValue = 0;
      return callback.getInt(key, defaultValue);
    }
  }
}
