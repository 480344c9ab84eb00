/*
 * Handles the result of polling one order's payment status. Null or non-cached requests are
 * ignored. Otherwise the task's order id is removed from one store and the response body is saved
 * under it.
 */
package app.ui.dialog2;

import com.xfm.og.StringDecoder;

import app.net.callback.RequestHandler;
import app.net.model.Record;
import app.net.model.Request2;

/**
 * Handles the result of a payment status poll
 */
public class FeeRefreshCallback implements RequestHandler
{
	public final FeeRefreshTask feeRefreshTask;

	public FeeRefreshCallback(FeeRefreshTask feeRefreshTask)
	{
		this.feeRefreshTask = feeRefreshTask;
	}

	@Override
	public void handle(Request2 request, Record record) {
		// No store is changed unless a non-null request reports itself cached.
		if(request == null || !request.isCached()) return;
		
		OrderManager.getInstance2().removeFromStore(StringDecoder.decode(new byte[]{}, 75), feeRefreshTask.key);
		OrderManager.getInstance2().saveOrderId(request.getBody(), feeRefreshTask.key);
	}
}
