package app.image.request;

import android.app.Application;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.util.Collections;
import java.util.Set;

/** Makes the application-wide ImageRequestManager: it lives as long as the app, so it starts at once. */
public final class CacheStoreFactory {
    private CacheStoreFactory() {
    }

    /** The request manager of the page that shows the view. */
    public static RequestManager getRequestManager(@NonNull android.view.View view) {
        return Glide.with(view);
    }

    public static ImageRequestManager create(Application application) {
        Lifecycle lifecycle = new Lifecycle() {
            @Override
            public void addListener(@NonNull LifecycleListener listener) {
                listener.onStart();
            }

            @Override
            public void removeListener(@NonNull LifecycleListener listener) {
            }
        };
        RequestManagerTreeNode treeNode = new RequestManagerTreeNode() {
            @NonNull
            @Override
            public Set<RequestManager> getDescendants() {
                return Collections.emptySet();
            }
        };
        return new ImageRequestManager(Glide.get(application), lifecycle, treeNode, application);
    }
}
