// Stand-in for the payment order server's client (a billing server that cannot be had): no network, no order
// on the server and no payment result; the order ids that the app keeps are stored on the device for real.
package app.ui.dialog2;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ads.bridge.core.AdSdkManager;
import app.net.callback.RequestHandler;
import app.net.callback.ResultCallback;
import app.net.model.Record;
import app.net.model.Request2;

public class OrderManager {
    private static final OrderManager INSTANCE = new OrderManager();
    private static final String PREFS = "pay_orders";

    private OrderGenerator listener;

    public static OrderManager getInstance2() {
        return INSTANCE;
    }

    public void setListener(OrderGenerator listener) {
        this.listener = listener;
    }

    /** The order server is never reachable. */
    public boolean isNetworkUsable() {
        return false;
    }

    private SharedPreferences prefs() {
        return AdSdkManager.getInstance().getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void appendToStore(String store, String orderId) {
        Set<String> ids = new HashSet<>(prefs().getStringSet(store, new HashSet<>()));
        ids.add(orderId);
        prefs().edit().putStringSet(store, ids).apply();
    }

    public boolean containsOrderId(String store, String orderId) {
        return prefs().getStringSet(store, new HashSet<>()).contains(orderId);
    }

    public void removeFromStore(String store, String orderId) {
        Set<String> ids = new HashSet<>(prefs().getStringSet(store, new HashSet<>()));
        ids.remove(orderId);
        prefs().edit().putStringSet(store, ids).apply();
    }

    public void saveOrderId(String body, String orderId) {
        prefs().edit().putString(orderId, body).apply();
    }

    /** No payment status ever comes back. */
    public void pollPaymentStatus(String orderId, RequestHandler handler) {
        handler.handle(null, new Record(orderId));
    }

    public String queryPaymentResult(String orderId) {
        return "";
    }

    public Request2 queryOrder(String key) {
        return null;
    }

    public PayParams getLegacyOrder(String orderId) {
        return null;
    }

    public List<Record> fetchOrderList() {
        return new ArrayList<>();
    }

    public void requestOrderInfo(String subject, ResultCallback callback) {
        callback.onResult(false, "");
    }

    public interface OrderGenerator {
        void onOrderResult(Request2 request, Record record);
    }
}
