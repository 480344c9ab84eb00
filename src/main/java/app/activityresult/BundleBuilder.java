/*
 * Wraps an Android Bundle with typed getters and a chainable putString. Setters return self, so a
 * subclass declared as BundleBuilder<Sub> chains calls without casts. The extras map sits beside
 * the bundle, and no method here touches it.
 */
package app.activityresult;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import java.util.Map;

public class BundleBuilder<T> {

    public Bundle bundle = new Bundle();
    public Map<String, Object> extras = new ArrayMap<>();
    /**
     * An unchecked cast of this to T, valid only when T is the subclass's own type.
     */
    public final T self = (T) this;

    public int[] getIntArray(String key) {

        return bundle.getIntArray(key);
    }

    public String getString(String key) {

        return bundle.getString(key);
    }

    public int getInt(String key) {

        // Returns 0 when the key is missing, as Bundle.getInt does.
        return bundle.getInt(key);
    }

    public T putString(String key, String value) {

        bundle.putString(key, value);
        return self;
    }

    @NonNull
    public Bundle getBundle() {

        return bundle;
    }

    public <M extends Parcelable> M getParcelable(String key) {

        return bundle.getParcelable(key);
    }
}
