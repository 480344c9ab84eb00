/*
 * Runnable that processFeeAfterPay schedules. When it runs, it asks OrderManager to poll the
 * status of key, with a FeeRefreshCallback bound to this task.
 */
package app.ui.dialog2;

import app.net.callback.RequestHandler;

/**
 * Polls the payment status of an order
 */
public class FeeRefreshTask implements Runnable {
	public final String key;

	public FeeRefreshTask(BasePayment payment, String key) {
		this.key = key;
	}
	
	@Override
	public void run() {
		RequestHandler handler = new FeeRefreshCallback(this);
		OrderManager.getInstance2().pollPaymentStatus(key, handler);
	}
	
}
