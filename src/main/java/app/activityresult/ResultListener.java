/*
 * A callback that is handed the RequestBuilder of a routed request. The deprecated Adapter leaves
 * onResult empty and declares an abstract activity-result method instead.
 */
package app.activityresult;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ResultListener {

    void onResult(@NonNull RequestBuilder cb);

    @Deprecated
    abstract class Adapter implements ResultListener {

        public abstract void onActivityResult(int resultCode, @Nullable Intent data);

        @Override
        public void onResult(@NonNull RequestBuilder cb) {
        }
    }
}
