/*
 * Delayed retry posted by NativeRegisterCallback for a root that had no parent. If a parent now
 * exists it binds the ad; otherwise it prints a stack trace and schedules nothing further.
 */
package ad.nativeexpress;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import app.util.crypto.StringDecryptKt;

public class RetryRegisterTask implements Runnable {

    public final NativeRegisterCallback registerCallback;
    public final View view;
    public final List<View> views;

    public RetryRegisterTask(final NativeRegisterCallback registerCallback, final View view, final List<View> views) {
        this.registerCallback = registerCallback;
        this.view = view;
        this.views = views;
    }

    @Override
    public void run() {
        // Same parent check and bind call as NativeRegisterCallback.registerAd, reusing that
        // callback's data, ad data and item.
        if ((ViewGroup) view.getParent() != null) {
            NativeAdBinder.bindNativeAd(registerCallback.loadListener.binder, ((ViewGroup) view), views, registerCallback.data, registerCallback.loadListener.item, registerCallback.adData);
        } else {
            try {
                // The exception is thrown and caught at once, which only prints its stack trace;
                // the ad stays unbound.
                throw new Exception(StringDecryptKt.decrypt(new byte[]{}, 101));
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }
}
