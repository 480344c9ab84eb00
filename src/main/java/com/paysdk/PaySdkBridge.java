// Stand-in for the payment SDK's entry (a billing service, not rebuilt): every order answers "not paid"
// (status 1) at once, and no order gets a trade id.
package com.paysdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.ui.dialog2.PayManager2;
import app.ui.dialog2.PayParams;

public final class PaySdkBridge {
    public static final int STATUS_UNPAID = 1;

    private static final List<PayManager2.PayListener> payListeners = new CopyOnWriteArrayList<>();
    private static PayManager2.OrderSubmitCallback tradeIdListener;

    private PaySdkBridge() {
    }

    public static void addPayResultCallback(PayManager2.PayListener listener) {
        payListeners.add(listener);
    }

    public static void setTradeIdListener(PayManager2.OrderSubmitCallback listener) {
        tradeIdListener = listener;
    }

    public static int getDefaultPayType() {
        return 0;
    }

    public static int getMarketType() {
        return 0;
    }

    public static int getPayOperator() {
        return 0;
    }

    public static void orderPay(String orderId, int groupNumber, int payType, String roleName, String extraInfo) {
        PayParams payParams = new PayParams();
        payParams.setSubject(orderId);
        payParams.setChannelType(groupNumber);
        payParams.setPayType(payType);
        payParams.setProductName(roleName);
        payParams.setRemark(extraInfo);
        answerUnpaid(payParams);
    }

    public static void orderPayJson(String json) {
        PayParams payParams = new PayParams();
        payParams.setRemark(json);
        answerUnpaid(payParams);
    }

    private static void answerUnpaid(PayParams payParams) {
        for (PayManager2.PayListener listener : payListeners) {
            listener.onPayStart(null);
        }
        if (tradeIdListener != null) tradeIdListener.onFail();
        payParams.setStatusCode(STATUS_UNPAID);
        for (PayManager2.PayListener listener : payListeners) {
            listener.onPayFinish(payParams);
        }
    }
}
