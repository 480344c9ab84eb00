/*
 * Launches an activity for a result through a headless fragment attached to the calling activity,
 * then routes the result to a listener kept in a process-wide registry. The static
 * startActivityForResult registers the listener under a fresh counter key, writes that key into
 * the chosen fragment's dispatcher, and attaches the fragment. The fragment's onCreate triggers
 * the actual launch, and its onActivityResult hands the result back to the dispatcher. The
 * dispatcher calls the listener, drops the registry entry and detaches its fragment.
 */
package app.activityresult;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.fragment.app.FragmentActivity;

import com.xfm.og.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;

import app.framework.core.support.Logger2;
import app.util.crypto.StringDecryptKt;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ActivityResultDispatcher {
    /**
     * Shared by all launches in the process; the first call yields 1, the next 2, so each pending
     * launch gets its own key.
     */
    public static final AtomicInteger requestCounter = new AtomicInteger(0);
    /**
     * Keyed by the counter value; the weak reference keeps a pending entry from holding its
     * activity alive, and entries leave only through handleActivityResult.
     */
    public static final SparseArray<Pair<WeakReference<Activity>, ResultListener.Adapter>> pendingResults = new SparseArray<>();
    public final ResultHost host;
    /**
     * Holds the registry key, not the code sent to the launched activity; saveState and
     * restoreState carry it across fragment recreation.
     */
    public int requestCode;

    static {
        // The decoded values are not kept.
        StringDecryptKt.decrypt2(new byte[]{}, 216);
        StringDecryptKt.decrypt2(new byte[]{}, 171);
    }

    /**
     * Implemented by both fragment types: launchActivity stores the intent and attaches,
     * startActivity fires the launch once attached, remove detaches after the result.
     */
    public interface ResultHost {
        void startActivity();
        void launchActivity(Activity activity,Intent intent,int requestCode);
        void remove();
        ActivityResultDispatcher getDispatcher();
    }

    /**
     * The caller's requestCode is forwarded to the launched activity, while the listener is found
     * by the new counter key instead.
     */
    public static void startActivityForResult(@NonNull Activity activity, @NonNull Intent intent, int requestCode,
                                              ResultListener.Adapter listener) {
        int newRequestCode = requestCounter.incrementAndGet();
        pendingResults.put(newRequestCode, new Pair(new WeakReference(activity), listener));

        ResultHost resultHost;
        // FragmentActivity gets an androidx fragment; any other Activity uses the platform
        // fragment manager.
        if (activity instanceof FragmentActivity) {
            resultHost = new SupportResultFragment();
        } else {
            resultHost = new FrameworkResultFragment();
        }
        Logger2.getInstance().debug(StringDecoder.decode(new byte[]{}, 189), newRequestCode, resultHost instanceof SupportResultFragment);
        // Set before launchActivity attaches the fragment, since handleActivityResult later looks
        // up the listener by this value.
        resultHost.getDispatcher().requestCode = newRequestCode;
        resultHost.launchActivity(activity,intent,requestCode);
    }

    public ActivityResultDispatcher(ResultHost host) {
        this.host = host;
    }

    /**
     * Looks up the pending entry by requestCode and passes resultCode and data to its listener.
     */
    public final void handleActivityResult(Activity activity, int resultCode, Intent data) {
        Pair<WeakReference<Activity>, ResultListener.Adapter> dataPair = pendingResults.get(requestCode);
        if (dataPair != null) {
            ResultListener.Adapter adapter = dataPair.second;
            if (adapter != null) {
                Logger2.getInstance().debug(StringDecryptKt.decrypt2(new byte[]{}, 200));
                adapter.onActivityResult(resultCode, data);
            }
        }
        // The result arrived for a missing, collected or different activity.
        if (dataPair == null || dataPair.first == null || dataPair.first.get() != activity) {
            Logger2.getInstance().warn(StringDecryptKt.decrypt2(new byte[]{}, 137));
        }

        Logger2.getInstance().debug(StringDecoder.decode(new byte[]{}, 126), requestCode);
        // Runs whether or not an entry was found, so each registration is used at most once and
        // the fragment never outlives its result.
        pendingResults.remove(requestCode);
        host.remove();
    }

    /**
     * On recreation the registry key is read back from the saved bundle, so the restored fragment
     * still finds its listener.
     */
    public void restoreState(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            requestCode = savedInstanceState.getInt(StringDecryptKt.decrypt2(new byte[]{}, 60));
        }

        // Called from every onCreate; a recreated fragment has no launchIntent, so startActivity
        // returns early and the activity is not launched twice.
        host.startActivity();
    }

    public final void saveState(Bundle outState) {
        outState.putInt(StringDecoder.decode(new byte[]{}, 25), requestCode);
    }

    public final void release() {

    }

    /**
     * Headless androidx fragment that both launches the activity and receives its result.
     */
    public static class SupportResultFragment extends androidx.fragment.app.Fragment implements ResultHost {
        public final ActivityResultDispatcher dispatcher = new ActivityResultDispatcher(this);

        public Intent launchIntent;
        public int requestCode;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            dispatcher.restoreState(savedInstanceState);
        }

        @Override
        public void onSaveInstanceState(@NonNull Bundle outState) {
            super.onSaveInstanceState(outState);
            dispatcher.saveState(outState);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            dispatcher.release();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // The requestCode argument is ignored; the dispatcher matches by its own stored key.
            dispatcher.handleActivityResult(this.getActivity(), resultCode, data);
        }

        @Override
        public void startActivity() {
            if (launchIntent == null) {
                return;
            }
            // The overload taking an options Bundle exists from API 16; getBundleExtra yields null
            // when the intent has no such extra.
            if (Build.VERSION.SDK_INT >= 16) {
                startActivityForResult(launchIntent,requestCode,launchIntent.getBundleExtra(StringDecoder.decode(new byte[]{}, 214)));
            } else {
                startActivityForResult(launchIntent,requestCode);
            }
        }

        @Override
        public void launchActivity(@NonNull Activity activity, @NonNull Intent intent, int requestCode) {
            this.launchIntent = intent;
            this.requestCode = requestCode;
            // This host is chosen only when the activity is a FragmentActivity, so the cast
            // matches the caller's check.
            FragmentActivity fa = (FragmentActivity) activity;
            androidx.fragment.app.FragmentManager fm = fa.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(this, StringDecoder.decode(new byte[]{}, 222));
            // The commit is asynchronous; onCreate, and with it the launch, runs once the manager
            // executes the transaction.
            transaction.commit();
        }

        @Override
        public void remove() {
            // No manager once the fragment is detached, and then nothing is removed.
            androidx.fragment.app.FragmentManager fm = getFragmentManager();
            if (fm != null) {
                androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
                transaction.remove(this);
                transaction.commit();
            }
        }

        @Override
        public ActivityResultDispatcher getDispatcher() {
            return this.dispatcher;
        }
    }

    /**
     * Platform-fragment counterpart of SupportResultFragment for activities that are not
     * FragmentActivity, with the same lifecycle flow.
     */
    public static class FrameworkResultFragment extends android.app.Fragment implements ResultHost {
        public final ActivityResultDispatcher dispatcher = new ActivityResultDispatcher(this);

        public Intent launchIntent;
        public int requestCode;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            dispatcher.restoreState(savedInstanceState);
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            dispatcher.saveState(outState);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            dispatcher.release();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            dispatcher.handleActivityResult(this.getActivity(), resultCode, data);
        }

        @Override
        public void startActivity() {
            if (launchIntent == null) {
                return;
            }
            if (Build.VERSION.SDK_INT >= 16) {
                // Same API 16 split as the androidx host; a missing options extra gives a null
                // Bundle.
                startActivityForResult(launchIntent,requestCode,launchIntent.getBundleExtra(StringDecryptKt.decrypt2(new byte[]{},24)));
            } else {
                startActivityForResult(launchIntent,requestCode);
            }
        }

        @Override
        public void launchActivity(@NonNull Activity activity, @NonNull Intent intent, int requestCode) {
            this.launchIntent = intent;
            this.requestCode = requestCode;
            // The platform fragment manager is available on any Activity, so no cast is needed
            // here.
            android.app.FragmentManager fm = activity.getFragmentManager();
            android.app.FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(this, StringDecoder.decode(new byte[]{}, 189));
            transaction.commit();
        }

        @Override
        public void remove() {
            // Null once detached, in which case the fragment is left as is.
            android.app.FragmentManager fm = getFragmentManager();
            if (fm != null) {
                android.app.FragmentTransaction transaction = fm.beginTransaction();
                transaction.remove(this);
                transaction.commit();
            }
        }

        @Override
        public ActivityResultDispatcher getDispatcher() {
            return this.dispatcher;
        }
    }
}
