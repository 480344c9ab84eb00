/*
 * Holds builder state for a request. Its constructor creates the tracker, which registers the main
 * request and every request in the collection as pending under this builder.
 */
package app.activityresult;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.Collection;

public class RequestBuilder extends BundleBuilder<RequestBuilder> {
    public boolean attached;
    public Class<?> targetClass;
    public Fragment fragment;

    public View view;
    public RequestTracker tracker;
    /**
     * Defaults to 200 and is read through getMaxCount.
     */
    public int maxCount = 200;

    public RequestBuilder(@NonNull Request2 request2, @NonNull Collection<Request2> collection, int i, ResultListener resultListener) {
        this.tracker = new RequestTracker(request2, collection, this, resultListener);
    }

    public int getMaxCount() {
        return this.maxCount;
    }

    public Fragment getFragment() {
        return this.fragment;
    }
}
