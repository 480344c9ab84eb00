// Stand-in for the payment SDK's manager (a billing service, not rebuilt): no channel, no certification, no store
// pages; it relays the order results that it is handed to the listeners. Nothing here ever answers "paid".
package app.ui.dialog2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PayManager2 {
    private static final PayManager2 INSTANCE = new PayManager2();

    private final List<PayResultListener> resultListeners = new CopyOnWriteArrayList<>();
    private final List<PaySubResultCallback> subResultCallbacks = new CopyOnWriteArrayList<>();
    private Application application;
    private Runnable initCallback;
    private Runnable openExitGameCallback;
    private CertificationListener certificationListener;

    public static PayManager2 getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        application = (Application) context.getApplicationContext();
    }

    public Application getApplication() {
        return application;
    }

    public void applicationAttachBaseContext(Application application, Context context) {
        this.application = application;
    }

    public void applicationOnCreate(Application application) {
        this.application = application;
    }

    public void activityOnCreate(Activity activity) {
    }

    public void activityOnStart(Activity activity) {
    }

    public void activityOnResume(Activity activity) {
    }

    public void activityOnPause(Activity activity) {
    }

    public void activityOnDestroy(Activity activity) {
    }

    public void activityOnNewIntent(Activity activity, Intent intent) {
    }

    public void activityOnActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
    }

    public void addPayResultListener(PayResultListener listener) {
        resultListeners.add(listener);
    }

    public void addPaySubResultCallback(PaySubResultCallback callback) {
        subResultCallbacks.add(callback);
    }

    /** No payment channel is installed. */
    public BasePayment findChannelByPayType(int payType) {
        return null;
    }

    /** Hands an order's result, as the caller set it, to the result listeners. */
    public void submitOrder(PayParams payParams) {
        notifyOrderResult(payParams);
    }

    public void notifyOrderResult(PayParams payParams) {
        for (PayResultListener listener : resultListeners) {
            listener.onPayResult(payParams);
        }
    }

    public boolean isCertificationed() {
        return false;
    }

    public void openCertification(CertificationListener listener) {
        certificationListener = listener;
    }

    public void setCCertificationListener(CertificationListener listener) {
        certificationListener = listener;
    }

    public boolean isExitGame() {
        return false;
    }

    public boolean isMoreGame() {
        return false;
    }

    public boolean openAppraise() {
        return false;
    }

    public boolean openMarket(String url) {
        return false;
    }

    public void openMoreGame() {
    }

    /** The SDK has no exit page of its own: it goes straight to the app's exit callback. */
    public void openExitGame() {
        if (openExitGameCallback != null) openExitGameCallback.run();
    }

    public void setInitCallback(Runnable runnable) {
        initCallback = runnable;
    }

    public void setOpenExitGameCallback(Runnable runnable) {
        openExitGameCallback = runnable;
    }

    public void setvivoPrivilegeGame(Runnable callback) {
    }

    public interface PayListener {
        void onPayStart(BasePayment basePayment);

        void onPayFinish(PayParams payParams);
    }

    public interface PayResultListener {
        void onPayResult(PayParams payParams);
    }

    public interface OrderSubmitCallback {
        void onFail();

        void onSuccess(PayParams payParams);
    }

    public interface PaySubResultCallback {
    }

    public interface CertificationListener {
    }
}
