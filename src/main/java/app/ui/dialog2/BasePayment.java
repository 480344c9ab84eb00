/*
 * Abstract base for a payment channel: subclasses supply the fee file name, pay type, attribute,
 * init and pay logic, and call onInitFinish and onPayFinish when those steps end. initFeeInfo must
 * run before the fee lookups, since it registers feeCallback with OrderManager and fills mFeeInfo.
 * onPayFinish applies the result to mPayAgentRecord, logs it, runs processFeeAfterPay for status
 * 0, reports to AdReporter and then notifies the listener. processFeeAfterPay records the order id
 * in OrderManager by pay type and may schedule a FeeRefreshTask two seconds later to poll its
 * status.
 */
package app.ui.dialog2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.xfm.og.StringDecoder;

import app.assetconfig.reflect.LogUtil;
import app.assetconfig.reflect.MainThread2;
import app.assetconfig.reflect.MainThreadRunner;
import ads.bridge.core.AdSdkManager;
import app.net.model.Record;
import app.net.model.Request2;
import app.ui.toast.ToastUtils;
import app.util.crypto.StringDecryptKt;

public abstract class BasePayment {
    private OnPayFinishListener onPayFinishListener;
    public FeeInfo mFeeInfo = null;
    public boolean mIsInited = false;
    private boolean initFinished = false;
    public PlayQuota mPayAgentRecord = null;
    /**
     * Forwards every order result from OrderManager to AdReporter; it becomes OrderManager's
     * listener only when initFeeInfo runs.
     */
    private volatile OrderManager.OrderGenerator feeCallback = new OrderManager.OrderGenerator() {

        @Override
        public void onOrderResult(Request2 request, Record record) {
            AdReporter.getInstance().reportOrderResult(request, record);
        }
    };

    /**
     * 通过订单查询 更新状态
     */
    private void processFeeAfterPay(String orderId, int payType) {
        // Nothing is stored or polled while OrderManager reports the network as usable.
        if (OrderManager.getInstance2().isNetworkUsable()) return;
        // Pay types 10 and 11 share one store name and 104, 106 and 107 share another; any other
        // type stores nothing but still reaches the checks below.
        switch (payType) {
            case 10:
            case 11:
                OrderManager.getInstance2().appendToStore(StringDecryptKt.decrypt2(new byte[]{}, 27), orderId);
                break;
            case 104:
            case 106:
            case 107:
                OrderManager.getInstance2().appendToStore(StringDecryptKt.decrypt2(new byte[]{}, 52), orderId);
                break;
            default:
        }
        // When containsOrderId matches, the id is removed and no poll is scheduled.
        if (OrderManager.getInstance2().containsOrderId(StringDecryptKt.decrypt2(new byte[]{}, 219), orderId)) {
            OrderManager.getInstance2().removeFromStore(StringDecryptKt.decrypt2(new byte[]{}, 245), orderId);
            return;
        }
        if (!AppUtil.checkSwitch()) return;
        // Polls after a 2000 ms delay; the task carries only the order id.
        MainThread2.runDelayed(new FeeRefreshTask(this, orderId), 2000L);
    }

    public FeeInfo getFeeInfo() {
        return mFeeInfo;
    }

    public abstract String getFeeInfoFileName();

    public String getFeeInfoString() {
        return mFeeInfo.getXmlContent();
    }

    public String getMarketPackage() {
        return "";
    }

    public OnPayFinishListener getOnBasePayFinish() {
        return onPayFinishListener;
    }

    public abstract int getPayAttribute();

    public abstract int getPayType();

    public boolean haveFeeItem(String feeId) {
        // Requires initFeeInfo to have run, as there is no null check here. getItemsById returns
        // null rather than an empty list when nothing matches, so non-null means at least one item
        // has this id.
        return mFeeInfo.getItemsById(feeId) != null;
    }

    /**
     * 通过fee文件的XML是否包含
     *
     * @param feeId
     * @param type
     * @return
     */
    public boolean haveFeeItem(String feeId, int type) {
        // Returns false before initFeeInfo instead of throwing; otherwise both id and type must
        // match one item.
        if (mFeeInfo == null) return false;
        return mFeeInfo.getItemByIdAndType(feeId, type) != null;
    }

    public abstract boolean init(Context context);

    /**
     * 加载fee对应配置文件
     *
     * @param context
     * @return
     */
    public boolean initFeeInfo(Context context) {
        return initFeeInfo(context, getFeeInfoFileName());
    }

    /**
     * 加载特定支付文件
     *
     * @param context
     * @param feefilename
     * @return
     */
    public boolean initFeeInfo(Context context, String feefilename) {
        // A null context stops before the listener is set or mFeeInfo is replaced.
        if (context == null) return false;
        OrderManager.getInstance2().setListener(feeCallback);
        // A fresh FeeInfo replaces any earlier one. True is returned even when the file could not
        // be read or parsed, leaving an empty item list.
        mFeeInfo = new FeeInfo();
        mFeeInfo.parse(context, feefilename);
        mFeeInfo.getItemCount();
        return true;
    }

    public boolean isInitFinished() {
        return this.initFinished;
    }

    public boolean isInited() {
        return mIsInited;
    }

    public boolean isSupportLogin() {
        return false;
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onCreate(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    /**
     * Sets both flags together, so after this call isInited and isInitFinished both return true.
     */
    public void onInitFinish() {
        mIsInited = true;
        initFinished = true;
        AdReporter.getInstance().reportInitFinish(this);
    }

    public void onNewIntent(Activity activity, Intent intent) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onPause(Activity activity) {
    }

    /**
     * 处理支付结果，并通知支付结束监听
     */
    public void onPayFinish(PayParams payParams) {
        if (mPayAgentRecord != null) {
            mPayAgentRecord.applyResult(payParams);
        }
        String orderId = payParams.getSubject();
        int payType = payParams.getPayType();
        // The log text is a decoded prefix followed by the numeric pay type, for example the
        // prefix then 104.
        String txt = StringDecoder.decode(new byte[]{}, 64) + payType;
        LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 106), txt);
        // 状态码为0时处理订单
        if (payParams.getStatusCode() == 0) {
            processFeeAfterPay(orderId, payType);
        }
        AdReporter.getInstance().reportPayFinish(payParams);
        // Reading the field once means a concurrent setOnBasePayFinish(null) between the check and
        // the call cannot cause a NullPointerException.
        OnPayFinishListener listener = onPayFinishListener;
        if (listener != null) {
            listener.onFinish(payParams);
        }
    }

    public void onRestart(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onStart(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public abstract void pay(Activity activity, PayParams payParams);

    public void reportUserGameInfo(String userName, String roleId, int roleLevel, String roleName, String serverName, String extraData, int vipLevel, int extraValue, String key) {
    }

    public void setOnBasePayFinish(OnPayFinishListener listener) {
        onPayFinishListener = listener;
    }

    /*** 显示Toast
     */
    public void showText(final String text) {
        // Toasts must be shown on the main thread, so the work is posted there and the context is
        // fetched from AdSdkManager when it runs, not when showText is called.
        MainThreadRunner.runOnMainThread(
                new Runnable() {
                    @Override
                    public void run() {
                        Context context = AdSdkManager.getInstance().getContext();
                        ToastUtils.showToast(context, text);
                    }
                }
        );
    }

    /**
     * 支付结束处理
     */
    public interface OnPayFinishListener {
        void onFinish(PayParams payParams);
    }
}
