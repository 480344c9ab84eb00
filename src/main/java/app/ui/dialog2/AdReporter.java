package app.ui.dialog2;

import app.assetconfig.reflect.LogUtil;
import app.net.model.Record;
import app.net.model.Request2;

/** Reports the payment's progress (init finished, pay finished, order result) to the log. */
public class AdReporter {
    private static final AdReporter INSTANCE = new AdReporter();
    private static final String TAG = "PayReport";

    public static AdReporter getInstance() {
        return INSTANCE;
    }

    public void reportInitFinish(BasePayment payment) {
        LogUtil.debugTrace(TAG, "init " + payment.getPayType());
    }

    public void reportPayFinish(PayParams payParams) {
        LogUtil.debugTrace(TAG, "pay " + payParams.getSubject() + " " + payParams.getStatusCode());
    }

    public void reportOrderResult(Request2 request, Record record) {
        LogUtil.debugTrace(TAG, "order " + request + " " + record);
    }
}
