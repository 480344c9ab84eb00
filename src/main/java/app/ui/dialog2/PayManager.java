/*
 * Wraps the payment layer (PayManager2, PaySdkBridge and OrderManager) in a process-wide singleton
 * that starts orders, keeps a snapshot of the order being placed, and reports outcomes to
 * AnalyticsManager and to the AdSdkManager message bus. Every orderPay overload ends either at
 * PaySdkBridge directly or at orderPay(Map) and the ten-argument form, which call startPay.
 * startPay replaces orderTempInfo with a fresh snapshot and registers a trade-id listener that
 * copies that snapshot into payMaps under the subject the SDK returns. payMaps is written through
 * PreferenceHelper as a map of JSON objects and reloaded whenever the in-memory copy is empty.
 * Result listeners exist only after init, which initialises PayManager2 first and then registers
 * the listeners that drive reportPayResult, TJChargeResult and the type 11 and type 26 messages.
 */
package app.ui.dialog2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import ads.bridge.core.AdSdkManager;
import analytics.api.AnalyticsManager;
import app.sdk.base.common.dialog.DialogRegistry;
import app.sdk.base.common.dialog.view.ApproveDialog;
import app.net.http.HttpClientManager;
import app.core.singleton.SingletonBase;
import app.assetconfig.reflect.LogUtil;
import app.assetconfig.reflect.MainThreadRunner;
import app.assetconfig.reflect.PreferenceHelper;
import app.assetconfig.reflect.StringCodec;
import app.message.Message2;
import app.net.callback.RequestHandler;
import app.net.callback.ResultCallback;
import app.sdk.pay.game.exit.ExitHelper;
import app.net.model.Record;
import app.net.model.Request2;
import app.text.codec.decode.impl.TextDecoder;
import com.renbevia.device.DeviceIdentity;
import com.paysdk.PaySdkBridge;
import com.xfm.og.StringDecoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All fields below are shared by the caller's thread and by the SDK callback and worker threads
 * started in this class, and they are read and written without locking.
 */
public class PayManager extends SingletonBase {
	/**
	 * Starts true, so the first result delivered to the PayManager2 listener gets the first tag.
	 * That listener then sets it to false, and no code here sets it back to true.
	 */
	private boolean payInProgress = true;
	/**
	 * Order snapshots keyed by order subject. putPayMap adds to it, getPayGiftParam reads and
	 * removes from it, and both write the whole map back through PreferenceHelper. When it is null
	 * or empty it is reloaded from preferences before use.
	 */
	private HashMap<String, HashMap<String, String>> payMaps = new HashMap<String, HashMap<String, String>>();// 内存缓存的支付参数
	/**
	 * Snapshot of the order being placed. startPay replaces it, getPayGiftParam and
	 * clearOrderTempInfo empty it in place, and getOrderTempInfo hands out this same object, so
	 * callers and this class change one shared map.
	 */
	private HashMap<String, String> orderTempInfo = new HashMap<String, String>();
	/**
	 * Last PayParams delivered to either result listener in registerCallbacks.
	 */
	private PayParams payParams;
	/**
	 * Extra key/value pairs parsed from the caller's JSON. orderPay(Map) passes them to startPay,
	 * and orderPay(int, HashMap) resets them to null after the order so they do not carry over to
	 * the next one.
	 */
	private HashMap<String, String> payExtras = null;
	/**
	 * Receives the result of getUnshippedOrderListInThread. registerCallbacks installs one that
	 * forwards to AdSdkManager as message type 26.
	 */
	private UnshippedCallback unshippedCallback = null;

	public static PayManager getInstance()
	{
		// SingletonBase keeps one instance per class, so the cast is always to the instance
		// created for PayManager.class.
		return (PayManager)SingletonBase.getInstance(PayManager.class); 
	}

	/**
	 * Static accessor used by the anonymous listeners. It reads the field at the moment the
	 * listener runs, so it sees whatever map startPay most recently installed.
	 */
	public static HashMap<String, String> getOrderTempMap(PayManager payManager)
	{
		return payManager.orderTempInfo;
	}

	public static UnshippedCallback getUnshippedCallback(PayManager payManager)
	{
		return payManager.unshippedCallback;
	}

	/**
	 * Registers four hooks in order: the game-exit runnable, the PaySdkBridge result listener, the
	 * PayManager2 result listener and the unshipped-order callback. It is called only from init,
	 * after PayManager2.init.
	 */
	private void registerCallbacks() {
		LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 126), StringDecoder.decode(new byte[]{}, 228));
		// setGameExitCallback passes this runnable to PayManager2.setInitCallback; when it runs it
		// exits through ExitHelper with the ad SDK's current activity.
		getInstance().setGameExitCallback(new Runnable() {
			@Override
			public void run() {
				ExitHelper.exit(AdSdkManager.getInstance().getActivity());
			}
		});
		// Registered through PaySdkBridge, not PayManager2. Every outcome handled here is reported
		// with chargeStatus 0, while the PayManager2 listener below uses 1.
		getInstance().addPayResultCallback(new PayManager2.PayListener() {
			@Override
			public void onPayStart(BasePayment basePayment) {
			}

			@Override
			public void onPayFinish (PayParams payParams)
			{
				String tradeNo = payParams.getTradeNo();
				String notifyUrl = payParams.getNotifyUrl();
				// When no notify URL was set, the remark takes its place, so the message sent
				// below carries the remark in that slot.
				if (TextUtils.isEmpty (notifyUrl))
				{
					notifyUrl = payParams.getRemark ();
					String logMsg = TextDecoder.decode(new byte[]{}, 204) + notifyUrl;
					LogUtil.debugTrace (StringDecoder.decode(new byte[]{}, 177), logMsg);
				}
				String orderSubject = payParams.getSubject ();
				// Records the latest result so getPayParams can return it later.
				PayManager.setPayParams (PayManager.this, payParams);
				String resultTag = TextDecoder.decode(new byte[]{}, 195);
				String resultMsg = StringDecoder.decode(new byte[]{}, 88) + payParams + StringDecoder.decode(new byte[]{}, 12) + payParams.getStatusCode() + TextDecoder.decode(new byte[]{}, 154) + resultTag;
				LogUtil.debugTrace (StringDecoder.decode(new byte[]{}, 36), resultMsg);
				// Status code maps to reportPayResult's payChannel: 0 gives 1, 1 gives 2 and 2
				// gives 3. Channels 2 and 3 make reportPayResult remove the cached snapshot. Any
				// other status is logged and nothing is reported.
				switch (payParams.getStatusCode())
				{
				case 0:
					// The pay type goes into reportPayResult's second parameter, which is
					// forwarded as TjPayCharge's payTypeStr.
					PayManager.this.reportPayResult (orderSubject, payParams.getPayType (), 1, 0);
					AdSdkManager.getInstance ().sendMessage (new Message2 (11, StringDecoder.decode(new byte[]{}, 138), tradeNo, notifyUrl, orderSubject, TextDecoder.decode(new byte[]{}, 152), resultTag));
					break;
				case 1:
					PayManager.this.reportPayResult (orderSubject, payParams.getPayType (), 2, 0);
					AdSdkManager.getInstance ().sendMessage (new Message2 (11, StringDecoder.decode(new byte[]{}, 127), tradeNo, notifyUrl, orderSubject, TextDecoder.decode(new byte[]{}, 144), resultTag));
					break;
				case 2:
					PayManager.this.reportPayResult (orderSubject, payParams.getPayType (), 3, 0);
					AdSdkManager.getInstance ().sendMessage (new Message2 (11, TextDecoder.decode(new byte[]{}, 137), tradeNo, notifyUrl, orderSubject, StringDecoder.decode(new byte[]{}, 210), resultTag));
					break;
				default:
					break;
				}
			}
		});
		// Same status mapping as the PaySdkBridge listener, but with chargeStatus 1, a tag that
		// depends on payInProgress, and an extra duplicate check on success.
		PayManager2.getInstance ().addPayResultListener (new PayManager2.PayResultListener ()
		{
			@Override
			public void onPayResult (PayParams payParams)
			{
				String tradeNo = payParams.getTradeNo ();
				String notifyUrl = payParams.getNotifyUrl();
				if (TextUtils.isEmpty (notifyUrl))
				{
					notifyUrl = payParams.getRemark ();
					String logMsg = StringDecoder.decode(new byte[]{}, 201) + notifyUrl;
					LogUtil.debugTrace (StringDecoder.decode(new byte[]{}, 13), logMsg);
				}
				String orderSubject = payParams.getSubject ();
				PayManager.setPayParams (PayManager.this, payParams);
				String resultTag;
				// The first result after start-up gets the first tag and every later result gets
				// the second, because payInProgress is cleared on the next line and nothing sets
				// it back.
				if (PayManager.isPayInProgress(PayManager.this))
					resultTag = TextDecoder.decode(new byte[]{}, 240);
				else
					resultTag = TextDecoder.decode(new byte[]{}, 223);
				PayManager.setPayInProgress(PayManager.this, false);
				String resultMsg = TextDecoder.decode(new byte[]{}, 59) + payParams + StringDecoder.decode(new byte[]{}, 26) + payParams.getStatusCode() + StringDecoder.decode(new byte[]{}, 146) + resultTag;
				LogUtil.debugTrace (StringDecoder.decode(new byte[]{}, 47), resultMsg);
				switch (payParams.getStatusCode())
				{
				case 0:
					PayManager.this.reportPayResult (orderSubject, payParams.getPayType (), 1, 1);
					// Charged subjects are stored as one string with no separators, so contains is
					// a substring test. For example, with stored "ab12cd34" the subject "12cd"
					// counts as present.
					String chargedOrders = PreferenceHelper.getStringValue (StringDecoder.decode(new byte[]{}, 216), TextDecoder.decode(new byte[]{}, 44), "");
					String chargedMsg = StringDecoder.decode(new byte[]{}, 151) + chargedOrders + StringDecoder.decode(new byte[]{}, 78) + orderSubject;
					LogUtil.debugTrace (StringDecoder.decode(new byte[]{}, 111), chargedMsg);
					// A subject already in the stored string goes to TJChargeResult for the
					// delivery report; otherwise the success message goes to the ad SDK.
					if (chargedOrders.contains (orderSubject))
					{
						LogUtil.debugTrace (TextDecoder.decode(new byte[]{}, 114), TextDecoder.decode(new byte[]{}, 140));
						PayManager.this.TJChargeResult (orderSubject);
					}
					else
						AdSdkManager.getInstance ().sendMessage (new Message2 (11, StringDecoder.decode(new byte[]{}, 241), tradeNo, notifyUrl, orderSubject, TextDecoder.decode(new byte[]{}, 132), resultTag));
					break;
				case 1:
					PayManager.this.reportPayResult (orderSubject, payParams.getPayType (), 2, 1);
					AdSdkManager.getInstance ().sendMessage (new Message2 (11, TextDecoder.decode(new byte[]{}, 117), tradeNo, notifyUrl, orderSubject, StringDecoder.decode(new byte[]{}, 147), resultTag));
					break;
				case 2:
					PayManager.this.reportPayResult (orderSubject, payParams.getPayType (), 3, 1);
					AdSdkManager.getInstance ().sendMessage (new Message2 (11, StringDecoder.decode(new byte[]{}, 77), tradeNo, notifyUrl, orderSubject, TextDecoder.decode(new byte[]{}, 142), resultTag));
					break;
				}
			}
		});
		// The count argument is passed as text in the message, and the JSON list follows it
		// unchanged.
		getInstance().setUnshippedCallback(new UnshippedCallback() {
			@Override
			public void onUnshipped(int count, String jsonString) {
				AdSdkManager.getInstance().sendMessage(new Message2(26, "" + count, jsonString));
			}
		});
	}
	
	/**
	 * Returns defaultValue for a null map, an absent or null value, or an empty string. Other
	 * objects are turned into text by concatenation; for example, Integer 6 becomes "6".
	 */
	private String getStringOrDefault(Map<String, Object> paramsMap, String key, String defaultValue) {
		if (paramsMap == null) {
			return defaultValue;
		}
		String value = null;
		Object obj = paramsMap.get(key);
		if (obj == null) {
			return defaultValue;
		}
		if (obj instanceof String) {
			value = (String)obj;
		} else {
			value = "" + obj;
		}
		return (value == null || TextUtils.isEmpty(value)) ? defaultValue : value;
	}

	/**
	 * Static setter used by the listeners; it returns the value it was given.
	 */
	public static boolean setPayInProgress(PayManager payMan, boolean bool)
	{
		payMan.payInProgress = bool;
		return bool;
	}

	public static boolean isPayInProgress(PayManager mPayManager)
	{
		return mPayManager.payInProgress;
	}

	
	/**
	 * Runs before the SDK is asked to pay. It optionally sends an order-start analytics event,
	 * installs a new orderTempInfo snapshot with a timestamp, and registers the listener that
	 * moves the snapshot into payMaps once the SDK returns an order subject.
	 */
	private void startPay(String subjectStr, int rmb, int payType,
			String notifyUrl, String vivoOrderNo, int payOperator,
			String titleStr, String contentStr, String orderIdStr, HashMap<String, String> extraMap, boolean bool) {
		HashMap<String, String> info = new HashMap<String, String>();
		
		// Each analytics map in this class starts with the SDK device id and the hashed Android id
		// from DeviceIdentity.
		String mDeviceIdStr = DeviceIdentity .getSdkDeviceId ();
		info.put (TextDecoder.decode(new byte[]{}, 148), mDeviceIdStr);

		String mAndroidIdStr = DeviceIdentity .getAndroidIdHash ();
		info.put (TextDecoder.decode(new byte[]{}, 174), mAndroidIdStr);

		info.put(TextDecoder.decode(new byte[]{}, 107), notifyUrl);
		info.put(StringDecoder.decode(new byte[]{}, 194), vivoOrderNo);
		String str = "";
		str = str + rmb;
		info.put(TextDecoder.decode(new byte[]{}, 183), str);
		str = "" + payOperator;
		info.put(TextDecoder.decode(new byte[]{}, 220), str);
		info.put(TextDecoder.decode(new byte[]{}, 38), contentStr);
		str = "" + payType;
		info.put(TextDecoder.decode(new byte[]{}, 205), str);
		info.put(StringDecoder.decode(new byte[]{}, 78), titleStr);
		info.put(TextDecoder.decode(new byte[]{}, 58), orderIdStr);
		// Extras are copied after the fixed fields, so an extra with the same key overwrites the
		// fixed value in the event.
		if (extraMap != null) {
			info.putAll(extraMap);
		}
		// bool is the isCue flag from orderPay(Map), or true from the ten-argument orderPay. When
		// false, only the start event is skipped; the snapshot and listener are still set up.
		if (bool) {
			AnalyticsManager.getInstance().event(AdSdkManager.getInstance().getContext(), StringDecoder.decode(new byte[]{}, 225), info);
		}
		// A new map object replaces the old one, so any reference a caller took earlier through
		// getOrderTempInfo still points at the previous order's map.
		orderTempInfo = buildOrderMap (subjectStr, rmb, payType, notifyUrl, vivoOrderNo, payOperator, titleStr, contentStr);
		str = String.valueOf(System.currentTimeMillis());
		orderTempInfo.put(StringDecoder.decode(new byte[]{}, 3), str);
		if (extraMap != null) {
			// Extras are also kept in the snapshot as one JSON string; reportPayResult and
			// TJChargeResult parse it back with PreferenceHelper.parseStringMap. A conversion
			// failure is printed and the snapshot keeps no extras.
			try {
				String extraJson = new JSONObject(extraMap).toString();
				this.orderTempInfo.put(StringDecoder.decode(new byte[]{}, 61), extraJson);
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		}

		// The listener reads orderTempInfo when it fires, not when it is registered. If another
		// order has called startPay in between, that newer snapshot is what gets stored under the
		// returned subject.
		setTradeIdListener(new PayManager2.OrderSubmitCallback() {
			@Override
			public void onFail() {
			}

			@Override
			public void onSuccess(PayParams mPayParams) {
				String orderSubjectStr = mPayParams.getSubject();
				String subjectMsg = TextDecoder.decode(new byte[]{}, 12) + orderSubjectStr;
				LogUtil.debugTrace(TextDecoder.decode(new byte[]{}, 47), subjectMsg);
				// Subjects that are null or shorter than two characters are ignored, and no
				// snapshot is cached for them.
				if ((orderSubjectStr == null) || (orderSubjectStr.length() <= 1))
					return;
				LogUtil.debugTrace(TextDecoder.decode(new byte[]{}, 70), TextDecoder.decode(new byte[]{}, 217));
				// An empty snapshot, for example after getPayGiftParam or clearOrderTempInfo
				// emptied it, leaves nothing to cache.
				if ((PayManager.getOrderTempMap(PayManager.this) == null) || (PayManager.getOrderTempMap(PayManager.this).isEmpty()))
					return;
				// The subject is written into the live snapshot before caching. putPayMap then
				// stores a clone, so later clearing of orderTempInfo does not empty the cached
				// entry.
				PayManager.getOrderTempMap(PayManager.this).put(StringDecoder.decode(new byte[]{}, 37), orderSubjectStr);
				String putMsg = StringDecoder.decode(new byte[]{}, 156) + orderSubjectStr;
				LogUtil.debugTrace(TextDecoder.decode(new byte[]{}, 195), putMsg);
				PayManager.this.putPayMap(orderSubjectStr, PayManager.getOrderTempMap(PayManager.this));
			}
		});
	}
	
	/**
	 * Static setter used by both result listeners; it returns the stored value.
	 */
	public static PayParams setPayParams(PayManager mPayManager, PayParams payParams)
	{
		mPayManager.payParams = payParams;
		return payParams;
	}

	
	/**
	 * Turns the order arguments into a map of strings. Numbers go through string concatenation,
	 * and a null contentStr becomes the text "null".
	 */
	private HashMap<String, String> buildOrderMap (String subjectStr, int rmb, int payType, String notifyUrl, String vivoOrderNo, int payOperator, String titleStr, String contentStr)
	{
		String startMsg = StringDecoder.decode(new byte[]{}, 197) + subjectStr;
		LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 163), startMsg);

		HashMap<String, String> orderMap = new HashMap<String, String> ();
		orderMap.put (TextDecoder.decode(new byte[]{}, 222), subjectStr);
		String value = "" + rmb;
		orderMap.put (StringDecoder.decode(new byte[]{}, 16), value);
		orderMap.put (TextDecoder.decode(new byte[]{}, 5), titleStr);
		value = "" + payType;
		orderMap.put (StringDecoder.decode(new byte[]{}, 191), value);
		orderMap.put (TextDecoder.decode(new byte[]{}, 173), notifyUrl);
		orderMap.put (StringDecoder.decode(new byte[]{}, 63), vivoOrderNo);
		// with an operator count the amount is stored per unit under another key
		if (payOperator != 0)
		{
			value = "" + rmb / payOperator;
			orderMap.put (TextDecoder.decode(new byte[]{}, 252), value);
		}
		else
		{
			value = "" + rmb;
			orderMap.put (StringDecoder.decode(new byte[]{}, 108), value);
		}
		value = "" + payOperator;
		orderMap.put (StringDecoder.decode(new byte[]{}, 185), value);
		value = "" + contentStr;
		orderMap.put (TextDecoder.decode(new byte[]{}, 255), value);

		String endMsg = StringDecoder.decode(new byte[]{}, 252) + subjectStr;
		LogUtil.debugTrace(TextDecoder.decode(new byte[]{}, 101), endMsg);
		return orderMap;
	}

	/**
	 * Handles a success for a subject already in the charged string. It optionally starts a status
	 * poll that only logs its reply, adds the subject to the charged string once, and then sends a
	 * delivery event built from the cached snapshot, or falls back to a server query when no
	 * snapshot is cached.
	 */
	public void TJChargeResult(String orderId) {
		// The poll runs only when OrderManager reports a usable network, and its handler only logs
		// the request and record, so the rest of this method does not wait for it.
		if (OrderManager.getInstance2().isNetworkUsable())
		{
			OrderManager.getInstance2().pollPaymentStatus(orderId, new RequestHandler()
			{
				@Override
				public void handle (Request2 request2, Record record)
				{
					String requestMsg = StringDecoder.decode(new byte[]{}, 110) + request2.toString ();
					LogUtil.debugTrace (TextDecoder.decode(new byte[]{}, 84), requestMsg);
					String recordMsg = StringDecoder.decode(new byte[]{}, 62) + record.toString ();
					LogUtil.debugTrace (StringDecoder.decode(new byte[]{}, 66), recordMsg);
				}
			});
		}
		String logMsg = TextDecoder.decode(new byte[]{}, 90) + orderId;
		LogUtil.debugTrace (TextDecoder.decode(new byte[]{}, 224), logMsg);
		String chargedOrders = PreferenceHelper.getStringValue (TextDecoder.decode(new byte[]{}, 130), StringDecoder.decode(new byte[]{}, 112), "");
		// An order id already present as a substring ends the method here, so the steps below run
		// once per id.
		if (chargedOrders.contains (orderId))
		{
			logMsg = TextDecoder.decode(new byte[]{}, 84) + orderId;
			LogUtil.debugTrace (TextDecoder.decode(new byte[]{}, 148), logMsg);
			return;
		}
		// Appends with no separator. For example, "" then "A1" gives "A1", and then "B2" gives
		// "A1B2".
		String newChargedOrders = chargedOrders + orderId;
		PreferenceHelper.putStringValue (StringDecoder.decode(new byte[]{}, 209), TextDecoder.decode(new byte[]{}, 169), newChargedOrders);
		logMsg = StringDecoder.decode(new byte[]{}, 185) + newChargedOrders;
		LogUtil.debugTrace (TextDecoder.decode(new byte[]{}, 24), logMsg);
		// Passing true removes the snapshot from payMaps and rewrites the stored map. As a side
		// effect getPayGiftParam also empties orderTempInfo.
		HashMap<String, String> payGiftParam = getInstance ().getPayGiftParam (orderId, true);
		if (payGiftParam == null || payGiftParam.isEmpty ())
		{
			logMsg = TextDecoder.decode(new byte[]{}, 236) + orderId;
			LogUtil.debugTrace (TextDecoder.decode(new byte[]{}, 56), logMsg);
			// With no cached snapshot, the event comes from checkAndReportPayOnAccount, which asks
			// the server on a worker thread.
			getInstance ().checkAndReportPayOnAccount (orderId);
			return;
		}
		HashMap<String, String> eventMap = new HashMap<String, String> ();
		String mDeviceIdStr = DeviceIdentity .getSdkDeviceId ();
		eventMap.put (TextDecoder.decode(new byte[]{}, 3), mDeviceIdStr);

		String mAndroidIdStr = DeviceIdentity .getAndroidIdHash ();
		eventMap.put (StringDecoder.decode(new byte[]{}, 44), mAndroidIdStr);

		eventMap.put (TextDecoder.decode(new byte[]{}, 165), payGiftParam.get (TextDecoder.decode(new byte[]{}, 225)));
		eventMap.put (StringDecoder.decode(new byte[]{}, 142), payGiftParam.get (TextDecoder.decode(new byte[]{}, 0)));
		// Concatenation turns an absent field into the text "null" rather than leaving it out,
		// unlike the plain get calls above, which store null.
		String value = "" + payGiftParam.get (StringDecoder.decode(new byte[]{}, 196));
		eventMap.put (TextDecoder.decode(new byte[]{}, 242), value);
		value = "" + payGiftParam.get (TextDecoder.decode(new byte[]{}, 24));
		eventMap.put (TextDecoder.decode(new byte[]{}, 179), value);
		eventMap.put (StringDecoder.decode(new byte[]{}, 19), payGiftParam.get (TextDecoder.decode(new byte[]{}, 165)));
		eventMap.put (TextDecoder.decode(new byte[]{}, 253), payGiftParam.get (TextDecoder.decode(new byte[]{}, 113)));
		eventMap.put (StringDecoder.decode(new byte[]{}, 73), payGiftParam.get (StringDecoder.decode(new byte[]{}, 209)));
		value = "" + payGiftParam.get (StringDecoder.decode(new byte[]{}, 36));
		eventMap.put (StringDecoder.decode(new byte[]{}, 204), value);
		value = "" + payGiftParam.get (TextDecoder.decode(new byte[]{}, 103));
		eventMap.put (TextDecoder.decode(new byte[]{}, 244), value);
		String extraJson = payGiftParam.get (TextDecoder.decode(new byte[]{}, 120));
		// Extras stored as a JSON string in the snapshot are merged into the event last and can
		// overwrite fields set above. A parse failure is logged, and the event is still sent
		// without them.
		if (extraJson != null && extraJson.length() > 0)
			try
			{
				eventMap.putAll (PreferenceHelper.parseStringMap (extraJson));
			}
			catch (Exception e) {
				String errorMsg = StringDecoder.decode(new byte[]{}, 39) + e.toString();
				LogUtil.debugTrace (StringDecoder.decode(new byte[]{}, 160), errorMsg);
			}
		AnalyticsManager.getInstance().event(AdSdkManager.getInstance().getContext(), StringDecoder.decode(new byte[]{}, 80), eventMap);
	}

	/**
	 * Builds one charge-result analytics event from a snapshot map plus the given pay type text,
	 * payResult, order id and chargeStatus. payInfo must not be null because every field is read
	 * from it. Its extras JSON, if parseable, is merged in last.
	 */
	public void TjPayCharge(HashMap<String, String> payInfo, String payTypeStr, int payResult, String orderId, int chargeStatus) {
		HashMap<String, String> eventMap = new HashMap<String, String>();
		String mDeviceIdStr = DeviceIdentity.getSdkDeviceId();
		eventMap.put(StringDecoder.decode(new byte[]{}, 159), mDeviceIdStr);
		String mAndroidIdStr = DeviceIdentity.getAndroidIdHash();
		eventMap.put(TextDecoder.decode(new byte[]{}, 54), mAndroidIdStr);
		eventMap.put(TextDecoder.decode(new byte[]{}, 234), payInfo.get(StringDecoder.decode(new byte[]{}, 187)));
		eventMap.put(TextDecoder.decode(new byte[]{}, 155), payInfo.get(TextDecoder.decode(new byte[]{}, 86)));
		eventMap.put(StringDecoder.decode(new byte[]{}, 251), payInfo.get(TextDecoder.decode(new byte[]{}, 230)));
		eventMap.put(StringDecoder.decode(new byte[]{}, 178), payInfo.get(StringDecoder.decode(new byte[]{}, 203)));
		// Concatenation turns absent snapshot fields into "null"; the plain get lines above put
		// null instead.
		String value = "" + payInfo.get(StringDecoder.decode(new byte[]{}, 68));
		eventMap.put(TextDecoder.decode(new byte[]{}, 183), value);
		value = "" + payInfo.get(TextDecoder.decode(new byte[]{}, 39));
		eventMap.put(TextDecoder.decode(new byte[]{}, 28), value);
		value = "" + payInfo.get(StringDecoder.decode(new byte[]{}, 254));
		eventMap.put(TextDecoder.decode(new byte[]{}, 149), value);
		value = "" + payTypeStr;
		eventMap.put(StringDecoder.decode(new byte[]{}, 116), value);
		value = "" + payResult;
		eventMap.put(TextDecoder.decode(new byte[]{}, 155), value);
		eventMap.put(TextDecoder.decode(new byte[]{}, 192), orderId);
		eventMap.put(TextDecoder.decode(new byte[]{}, 251), payInfo.get(TextDecoder.decode(new byte[]{}, 84)));
		value = "" + chargeStatus;
		eventMap.put(StringDecoder.decode(new byte[]{}, 197), value);
		String extraJson = payInfo.get(TextDecoder.decode(new byte[]{}, 45));
		if (extraJson != null && extraJson.length() > 0) {
			try {
				eventMap.putAll(PreferenceHelper.parseStringMap(extraJson));
			} catch (Exception e) {
				String errorMsg = StringDecoder.decode(new byte[]{}, 131) + e.toString();
				LogUtil.debugTrace(TextDecoder.decode(new byte[]{}, 7), errorMsg);
			}
		}
		AnalyticsManager.getInstance().event(AdSdkManager.getInstance().getContext(), TextDecoder.decode(new byte[]{}, 162), eventMap);
	}

	/**
	 * This and the other activity and application lifecycle methods below forward their arguments
	 * unchanged to the PayManager2 singleton.
	 */
	public void activityOnActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
		PayManager2.getInstance().activityOnActivityResult(activity, requestCode, resultCode, intent);
	}

	public void activityOnCreate(Activity activity) {
		PayManager2.getInstance().activityOnCreate(activity);
	}

	public void activityOnDestroy(Activity activity) {
		PayManager2.getInstance().activityOnDestroy(activity);
	}

	public void activityOnNewIntent(Activity activity, Intent intent) {
		PayManager2.getInstance().activityOnNewIntent(activity, intent);
	}

	public void activityOnPause(Activity activity) {
		PayManager2.getInstance().activityOnPause(activity);
	}

	public void activityOnResume(Activity activity) {
		PayManager2.getInstance().activityOnResume(activity);
	}

	public void activityOnStart(Activity activity) {
		PayManager2.getInstance().activityOnStart(activity);
	}

	/**
	 * Goes to PaySdkBridge, unlike addPaySubResultCallback, which goes to PayManager2; the
	 * onPayFinish listener in registerCallbacks is registered through this path.
	 */
	public void addPayResultCallback(PayManager2.PayListener listener) {
		PaySdkBridge.addPayResultCallback(listener);
	}

	public void addPaySubResultCallback(PayManager2.PaySubResultCallback callback) {
		PayManager2.getInstance().addPaySubResultCallback(callback);
	}

	public void applicationAttachBaseContext(Application application, Context context) {
		PayManager2.getInstance().applicationAttachBaseContext(application, context);
	}

	public void applicationOnCreate(Application application) {
		PayManager2.getInstance().applicationOnCreate(application);
	}
	
	/**
	 * Sends an analytics event for an order whose snapshot was not cached. It queries the payment
	 * result on a new thread so the caller is not blocked, and a null or empty order id is only
	 * logged.
	 */
	public void checkAndReportPayOnAccount(final String orderId)
	{
		if ((orderId == null) || (orderId.length() <= 0))
			LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 64), StringDecoder.decode(new byte[]{}, 159));
		else
		{
			// Base event fields are set before the thread starts, so the event is sent even when
			// the server returns nothing usable.
			final HashMap<String, String> orderInfo = new HashMap<String, String>();
			String mDeviceIdStr = DeviceIdentity.getSdkDeviceId();
			orderInfo.put(StringDecoder.decode(new byte[]{}, 34), mDeviceIdStr);
			String mAndroidIdStr = DeviceIdentity.getAndroidIdHash();
			orderInfo.put(StringDecoder.decode(new byte[]{}, 79), mAndroidIdStr);
			orderInfo.put(TextDecoder.decode(new byte[]{}, 37), TextDecoder.decode(new byte[]{}, 23));
			orderInfo.put(StringDecoder.decode(new byte[]{}, 108), StringDecoder.decode(new byte[]{}, 224));
			orderInfo.put(StringDecoder.decode(new byte[]{}, 39), orderId);
			Thread thread = new Thread() {
				@Override
				public void run() {
					// queryPaymentResult runs synchronously on this worker thread. An empty result
					// skips the JSON check and sends the base event.
					String payResultStr = OrderManager.getInstance2().queryPaymentResult(orderId);
					try
					{
						if (!TextUtils.isEmpty(payResultStr))
						{
							LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 183), TextDecoder.decode(new byte[]{}, 166) + payResultStr);
							JSONObject orderResultJSONObject = new JSONObject(payResultStr);
							// Two fields are copied from the response only when a top-level field
							// matches a fixed value, ignoring case, and a nested object parsed
							// from another string field has a given key. A failed match still
							// sends the base event.
							if (orderResultJSONObject.has(StringDecoder.decode(new byte[]{}, 57))
									&& orderResultJSONObject.getString(StringDecoder.decode(new byte[]{}, 143)).equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 51))
									&& orderResultJSONObject.has(StringDecoder.decode(new byte[]{}, 251))
									&& new JSONObject(orderResultJSONObject.getString(TextDecoder.decode(new byte[]{}, 67))).has(StringDecoder.decode(new byte[]{}, 29))) {
								orderInfo.put(StringDecoder.decode(new byte[]{}, 159), orderResultJSONObject.getString(TextDecoder.decode(new byte[]{}, 113)));
								orderInfo.put(TextDecoder.decode(new byte[]{}, 199), orderResultJSONObject.getString(TextDecoder.decode(new byte[]{}, 159)));
							}
						}
						AnalyticsManager.getInstance().event(AdSdkManager.getInstance().getContext(), TextDecoder.decode(new byte[]{}, 85), orderInfo);
					} catch (JSONException orderResultJSONException) {
						orderResultJSONException.printStackTrace();
						AnalyticsManager.getInstance().event(AdSdkManager.getInstance().getContext(), StringDecoder.decode(new byte[]{}, 243), orderInfo);
					}
				}
			};
			thread.start ();
		}
	}

	/**
	 * Checks an order with the server on a background thread and passes the outcome to
	 * saveOrderStatus. orderId must be non-null, and an empty id starts no request.
	 */
	public void checkOrderId(final String orderId) {
		if (orderId.length() > 0)
		{
			Thread thread = new Thread()
			{
				@Override
				public void run ()
				{
					// The request URL is a signed token from DeviceIdentity followed by the order
					// id as a JSON object encoded by StringCodec.
					String requestUrl = DeviceIdentity .getSignedToken (TextDecoder.decode(new byte[]{}, 173), TextDecoder.decode(new byte[]{}, 179));
					JSONObject requestJson = new JSONObject ();
					try
					{
						requestJson.put (TextDecoder.decode(new byte[]{}, 78), orderId);
						requestUrl += StringCodec.encode(requestJson.toString ());
						// The text this code treats as the response is the getUrl() value of what
						// HttpClientManager.get returns. When it is empty, no status is saved.
						String response = HttpClientManager.getInstance ().get (requestUrl).getUrl ();
						if (!TextUtils.isEmpty (response))
						{
							JSONObject responseJson = new JSONObject (response);
							if (responseJson.has (TextDecoder.decode(new byte[]{}, 181))
									&& responseJson.getString (StringDecoder.decode(new byte[]{}, 4)).equalsIgnoreCase (StringDecoder.decode(new byte[]{}, 209))
									&& responseJson.has (TextDecoder.decode(new byte[]{}, 178)))
							{
								JSONObject dataJson = new JSONObject (responseJson.getString (TextDecoder.decode(new byte[]{}, 207)));
								// Only a top-level match together with a nested data value
								// matching a fixed string counts as paid. It saves status 0 and
								// returns before the status 1 call below.
								if (dataJson.has (StringDecoder.decode(new byte[]{}, 19))
										&& dataJson.getString (StringDecoder.decode(new byte[]{}, 34)).equalsIgnoreCase (StringDecoder.decode(new byte[]{}, 163)))
								{
									PayManager.this.saveOrderStatus (orderId, 0);
									return;
								}
							}
							else
							{
								LogUtil.debugMessage (TextDecoder.decode(new byte[]{}, 98), response);
							}
							// Reached for any parsed response that did not pass both checks,
							// including the case where the top-level check failed and the body was
							// logged.
							PayManager.this.saveOrderStatus (orderId, 1);
						}
					}
					catch (JSONException e)
					{
						e.printStackTrace ();
					}
				}
			};
			thread.start ();
		}
	}

	/**
	 * Status 0 submits the order to PayManager2 with status code 0, and any other value submits it
	 * with status code 1. A legacy order stored by OrderManager is reused if one exists; otherwise
	 * a new PayParams is built with a fixed trade number and the order id as subject.
	 */
	public void saveOrderStatus (String orderId, int status)
	{
		PayParams payParams2;
		if (status == 0)
		{
			if ((payParams2 = OrderManager.getInstance2 ().getLegacyOrder (orderId)) != null)
			{
				payParams2.setStatusCode (0);
				PayManager2.getInstance ().submitOrder (payParams2);
				return;
			}
			payParams2 = new PayParams ();
			payParams2.setTradeNo (StringDecoder.decode(new byte[]{}, 55));
			payParams2.setSubject (orderId);
			payParams2.setStatusCode (0);
			PayManager2.getInstance ().submitOrder (payParams2);
			String tag = StringDecoder.decode(new byte[]{}, 165);
			String message = StringDecoder.decode(new byte[]{}, 252);
			LogUtil.debugMessage (tag, message);
		}
		else
		{
			if ((payParams2 = OrderManager.getInstance2 ().getLegacyOrder (orderId)) != null)
			{
				payParams2.setStatusCode (1);
				PayManager2.getInstance ().submitOrder (payParams2);
				return;
			}
			payParams2 = new PayParams ();
			payParams2.setTradeNo (StringDecoder.decode(new byte[]{}, 249));
			payParams2.setSubject (orderId);
			payParams2.setStatusCode (1);
			PayManager2.getInstance ().submitOrder (payParams2);
			String tag = TextDecoder.decode(new byte[]{}, 111);
			String message = TextDecoder.decode(new byte[]{}, 18);
			LogUtil.debugMessage (tag, message);
		}
	}

	/**
	 * Empties the shared snapshot in place, so references returned earlier by getOrderTempInfo
	 * also become empty.
	 */
	public void clearOrderTempInfo() {
		LogUtil.debugTrace(TextDecoder.decode(new byte[]{}, 88), StringDecoder.decode(new byte[]{}, 165));
		this.orderTempInfo.clear();
	}

	/**
	 * Blocks the calling thread until the worker finishes querying OrderManager. It returns the
	 * order as a JSON string of body, etag, cached flag, URL and status code, "" when there is no
	 * order, or null when JSON building fails or the wait is interrupted.
	 */
	public String consumeOrderLocked (final String key)
	{
		final CountDownLatch latch = new CountDownLatch (1);
		final String[] result = new String[1];

		new Thread (new Runnable ()
		{
			@Override
			public void run ()
			{
				Request2 order;
				try
				{
					order = OrderManager.getInstance2 ().queryOrder (key);
					if (order == null)
					{
						result[0] = "";
						return;
					}
					JSONObject orderJson = new JSONObject ();
					try
					{
						orderJson.put (TextDecoder.decode(new byte[]{}, 60), order.getBody ());
						orderJson.put (StringDecoder.decode(new byte[]{}, 185), order.getEtag ());
						orderJson.put (StringDecoder.decode(new byte[]{}, 170), order.isCached ());
						orderJson.put (StringDecoder.decode(new byte[]{}, 230), order.getUrl ());
						orderJson.put (TextDecoder.decode(new byte[]{}, 180), order.getStatusCode ());
						result[0] = orderJson.toString ();
						return;
					}
					catch (JSONException e)
					{
						e.printStackTrace ();
						return;
					}
				}
				finally
				{
					// Counting down in finally releases the waiting caller on every exit path,
					// including an exception from queryOrder. In that case result[0] stays null.
					latch.countDown ();
				}
			}
		}).start ();
		try
		{
			// If this wait is interrupted, the method continues without waiting for the worker and
			// returns whatever result[0] holds at that moment, usually null.
			latch.await ();
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}
		String logMsg = TextDecoder.decode(new byte[]{}, 74) + result[0];
		LogUtil.debugTrace (StringDecoder.decode(new byte[]{}, 154), logMsg);
		return result[0];
	}
	
	public FeeInfo getDefaultFeeInfo()
	{
		// Returns null when PayManager2 has no channel for the default pay type.
		return this.getFeeInfo(this.getDefaultPayType());
	}

	public int getDefaultPayType()
	{
		return PaySdkBridge.getDefaultPayType ();
	}

	
	public FeeInfo getFeeInfo (int payType)
	{
		// PayManager2 resolves the payment channel; a null channel gives null here instead of
		// throwing.
		BasePayment payment = PayManager2.getInstance ().findChannelByPayType (payType);
		if (payment != null)
			return payment.getFeeInfo ();
		return null;
	}

	public int getMarketType()
	{
		return PaySdkBridge.getMarketType ();
	}
	
	/**
	 * Returns the live map, not a copy. reportPayResult adds a timestamp to it through this
	 * reference, and the fail-dialog button reads fields from it.
	 */
	public HashMap<String, String> getOrderTempInfo() {
		LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 89), StringDecoder.decode(new byte[]{}, 206));
		return this.orderTempInfo;
	}

	/**
	 * Returns the cached snapshot for key, or null. Every call first empties orderTempInfo. With
	 * shouldDelete the entry is removed and the remaining entries are written back through
	 * PreferenceHelper.putJsonMap, and the removed map is still returned for the caller to use.
	 */
	public HashMap<String, String> getPayGiftParam(String key, boolean shouldDelete) {
		String info = StringDecoder.decode(new byte[]{}, 252) + key;
		LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 41), info);
		orderTempInfo.clear();
		// An empty cache is reloaded from preferences. If none are stored, payMaps becomes null
		// and the method returns null; the next call or putPayMap reloads again.
		if ((this.payMaps == null) || (this.payMaps.isEmpty())) {
			payMaps = PreferenceHelper.getJsonMap(TextDecoder.decode(new byte[]{}, 207));
			LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 252), TextDecoder.decode(new byte[]{}, 11));
			if (payMaps == null) {
				return null;
			}
		}
		HashMap<String, String> result = payMaps.get(key);
		if (shouldDelete) {
			info = TextDecoder.decode(new byte[]{}, 222) + key;
			LogUtil.debugTrace(TextDecoder.decode(new byte[]{}, 218), info);
			// Removal happens even when the key is absent. The rewrite below then still runs and
			// can write an empty map when the last entry was removed.
			this.payMaps.remove(key);
			HashMap<String, JSONObject> paramMap2 = new HashMap<String, JSONObject>();
			Set<String> keySet = payMaps.keySet();
			for (String str : keySet) {
				HashMap<String, String> valueMap = payMaps.get(str);
				paramMap2.put(str, new JSONObject(valueMap));
			}
			PreferenceHelper.putJsonMap(TextDecoder.decode(new byte[]{}, 83), paramMap2);
		}
		
		info = StringDecoder.decode(new byte[]{}, 249) + payMaps.size();
		LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 159), info);
		return result;
	}
	
	
	public int getPayOperator()
	{
		return PaySdkBridge.getPayOperator ();
	}
	
	public PayParams getPayParams() {
		return this.payParams;
	}

	
	/**
	 * Blocking form of the unshipped-order query. The worker builds JSON with code 200 and one
	 * object of seven record fields per order, or code -1 and an empty array when the list is null
	 * or empty. It returns null after a JSON error or an interrupted wait.
	 */
	public String getUnshippedOrderList()
	{
		final CountDownLatch latch = new CountDownLatch(1);
		final String[] result = new String[1];
		new Thread(new Runnable(){
			@Override
			public void run() {
				JSONObject resultJson = new JSONObject();
				List<Record> fetchOrderList = OrderManager.getInstance2().fetchOrderList();
				try {
					String listKey;
					JSONArray resultJSONArray;
					if (fetchOrderList != null && fetchOrderList.size() != 0)
					{
						resultJSONArray = new JSONArray();
						for (int i = 0; i < fetchOrderList.size (); i++) {
							JSONObject json = new JSONObject ();
							json.put (StringDecoder.decode(new byte[]{}, 160), fetchOrderList.get (i).getKey ());
							json.put (TextDecoder.decode(new byte[]{}, 88), fetchOrderList.get (i).getSummary ());
							json.put (TextDecoder.decode(new byte[]{}, 34), fetchOrderList.get (i).getTitle ());
							json.put (StringDecoder.decode(new byte[]{}, 7), fetchOrderList.get (i).getValue ());
							json.put (StringDecoder.decode(new byte[]{}, 100), fetchOrderList.get (i).getAuthor ());
							json.put (StringDecoder.decode(new byte[]{}, 167), fetchOrderList.get (i).getCategory ());
							json.put (StringDecoder.decode(new byte[]{}, 142), fetchOrderList.get (i).getTag ());
							// put(i, json) fills index i in order, so the array matches the order
							// of OrderManager's list.
							resultJSONArray.put (i, json);
						}
						resultJson.put (StringDecoder.decode(new byte[]{}, 42), 200);
						listKey = TextDecoder.decode(new byte[]{}, 137);
					}
					else
					{
						resultJson.put(TextDecoder.decode(new byte[]{}, 120), -1);
						listKey = TextDecoder.decode(new byte[]{}, 10);
						resultJSONArray = new JSONArray();
					}
					resultJson.put (listKey, resultJSONArray);
					result[0] = resultJson.toString ();
				}
				catch (JSONException e)
				{
					LogUtil.debugTrace (StringDecoder.decode(new byte[]{}, 240), StringDecoder.decode(new byte[]{}, 96) + e.toString ());
				}
				finally
				{
					// Released in finally, so the caller is not left waiting after a JSON error.
					latch.countDown ();
				}
			}
		}).start ();
		try
		{
			latch.await ();
		}
		catch (InterruptedException e)
		{
			e.printStackTrace ();
		}

		String logMsg = TextDecoder.decode(new byte[]{}, 49) + result[0];
		LogUtil.debugTrace (TextDecoder.decode(new byte[]{}, 90), logMsg);
		return result[0];
	}
	
	/**
	 * Non-blocking form of getUnshippedOrderList that delivers to unshippedCallback instead of
	 * returning. The first argument is 1 when orders exist, 0 when there are none and -1 after a
	 * JSON error; it is not the number of orders. Nothing is delivered when no callback is set.
	 */
	public void getUnshippedOrderListInThread()
	{
		new Thread (new Runnable ()
		{
			@Override
			public void run ()
			{
				JSONObject resultJson = new JSONObject ();
				List<Record> orderList = OrderManager.getInstance2().fetchOrderList ();
				try
				{
					int status;
					if (orderList != null && orderList.size () != 0)
					{
						JSONArray orderArray = new JSONArray ();

						for (int i = 0; i < orderList.size (); i++)
						{
							JSONObject orderJson = new JSONObject ();
							orderJson.put (StringDecoder.decode(new byte[]{}, 27), orderList.get (i).getKey ());
							orderJson.put (TextDecoder.decode(new byte[]{}, 124), orderList.get (i).getSummary ());
							orderJson.put (StringDecoder.decode(new byte[]{}, 5), orderList.get (i).getTitle ());
							orderJson.put (StringDecoder.decode(new byte[]{}, 206), orderList.get (i).getValue ());
							orderJson.put (StringDecoder.decode(new byte[]{}, 131), orderList.get (i).getAuthor ());
							orderJson.put (StringDecoder.decode(new byte[]{}, 143), orderList.get (i).getCategory ());
							orderJson.put (TextDecoder.decode(new byte[]{}, 110), orderList.get (i).getTag ());
							orderArray.put (i, orderJson);
						}

						resultJson.put (TextDecoder.decode(new byte[]{}, 142), 200);
						resultJson.put (StringDecoder.decode(new byte[]{}, 155), orderArray);
						status = 1;
					}
					else
					{
						resultJson.put (StringDecoder.decode(new byte[]{}, 70), -1);
						resultJson.put (StringDecoder.decode(new byte[]{}, 238), new JSONArray ());
						status = 0;
					}
					LogUtil.debugTrace (TextDecoder.decode(new byte[]{}, 154), TextDecoder.decode(new byte[]{}, 229) + resultJson.toString ());
					if (PayManager.getUnshippedCallback(PayManager.this) != null)
						PayManager.getUnshippedCallback(PayManager.this).onUnshipped(status, resultJson.toString());
					// The return skips the error report below, which runs only after a
					// JSONException in the block above.
					return;
				}
				catch (JSONException e)
				{
					// fall through to the error report below
				}

				try
				{
					// Sends the same shape as the empty case but with -1, so the callback still
					// hears once even after a JSON error.
					JSONObject errorJson = new JSONObject ();
					errorJson.put (TextDecoder.decode(new byte[]{}, 213), -1);
					errorJson.put (StringDecoder.decode(new byte[]{}, 112), new JSONArray ());
					if (PayManager.getUnshippedCallback(PayManager.this) != null)
						PayManager.getUnshippedCallback(PayManager.this).onUnshipped(-1, errorJson.toString());
				}
				catch (JSONException e)
				{
					// nothing more can be reported
				}
			}
		}).start ();
	}

	/**
	 * PayManager2 is initialised before the listeners are registered, and registerCallbacks runs
	 * on every call, registering its listeners again each time.
	 */
	public void init(Context context)
	{
		PayManager2.getInstance().init(context);
		registerCallbacks();
	}

	/**
	 * This and the following certification, exit, more-game, appraise and market methods pass
	 * straight through to PayManager2 and return its answer.
	 */
	public boolean isCertificationed()
	{
		return PayManager2.getInstance().isCertificationed();
	}

	public boolean isExitGame()
	{
		return PayManager2.getInstance().isExitGame();
	}

	public boolean isMoreGame()
	{
		return PayManager2.getInstance().isMoreGame();
	}

	public boolean openAppraise()
	{
		return PayManager2.getInstance().openAppraise();
	}

	public void openCertification(PayManager2.CertificationListener onCertificationListener)
	{
		PayManager2.getInstance().openCertification(onCertificationListener);
	}

	public void openExitGame()
	{
		PayManager2.getInstance().openExitGame();
	}

	public boolean openMarket(String url) {
		return PayManager2.getInstance().openMarket(url);
	}
	
	public void openMoreGame()
	{
		PayManager2.getInstance().openMoreGame();
	}

	/**
	 * Normalises a pay request given as string fields. For a non-zero cashPayPermit it fills the
	 * price, item name and description from the default channel's fee table; it also parses the
	 * extras, prefixes pay code 106 codes, and then starts the order through orderPay(Map). info
	 * must carry a numeric pay type, price and operator, otherwise Integer.parseInt throws before
	 * any order starts.
	 */
	public void orderPay(int cashPayPermit, HashMap<String, String> info)
	{
		Object payTypeValue = info.get(TextDecoder.decode(new byte[]{}, 25));
		String extraData = "";
		int payType = Integer.parseInt(payTypeValue == null ? "" : info.get(TextDecoder.decode(new byte[]{}, 136)));
		String logMsg = StringDecoder.decode(new byte[]{}, 96) + payType;
		LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 254), logMsg);

		String payCode;
		if (info.get(TextDecoder.decode(new byte[]{}, 240)) == null)
		{
			payCode = TextDecoder.decode(new byte[]{}, 82);
		}
		else
		{
			payCode = info.get(StringDecoder.decode(new byte[]{}, 134));
		}
		logMsg = TextDecoder.decode(new byte[]{}, 81) + payCode;
		LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 44), logMsg);

		String orderNo = info.get(StringDecoder.decode(new byte[]{}, 91)) == null ? ""
				: info.get(TextDecoder.decode(new byte[]{}, 197));
		logMsg = TextDecoder.decode(new byte[]{}, 227) + orderNo;
		LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 19), logMsg);

		int price = Integer.parseInt(info.get(TextDecoder.decode(new byte[]{}, 141)) == null
				? TextDecoder.decode(new byte[]{}, 131)
				: info.get(StringDecoder.decode(new byte[]{}, 133)));
		logMsg = StringDecoder.decode(new byte[]{}, 1) + price;
		LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 177), logMsg);

		String notifyUrl = info.get(TextDecoder.decode(new byte[]{}, 186)) == null ? ""
				: info.get(StringDecoder.decode(new byte[]{}, 28));
		logMsg = StringDecoder.decode(new byte[]{}, 49) + notifyUrl;
		LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 175), logMsg);

		if (info.get(TextDecoder.decode(new byte[]{}, 210)) != null) {
			String unusedValue = info.get(StringDecoder.decode(new byte[]{}, 56));
		}

		int payOperator = Integer.parseInt(info.get(TextDecoder.decode(new byte[]{}, 23)) == null
				? TextDecoder.decode(new byte[]{}, 248)
				: info.get(StringDecoder.decode(new byte[]{}, 57)));
		logMsg = StringDecoder.decode(new byte[]{}, 159) + payOperator;
		LogUtil.debugTrace(TextDecoder.decode(new byte[]{}, 189), logMsg);

		String subject = info.get(TextDecoder.decode(new byte[]{}, 18)) == null ? ""
				: info.get(StringDecoder.decode(new byte[]{}, 152));
		logMsg = StringDecoder.decode(new byte[]{}, 192) + subject;
		LogUtil.debugTrace(TextDecoder.decode(new byte[]{}, 114), logMsg);

		String title = info.get(StringDecoder.decode(new byte[]{}, 106)) == null ? ""
				: info.get(StringDecoder.decode(new byte[]{}, 206));
		logMsg = StringDecoder.decode(new byte[]{}, 67) + title;
		LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 55), logMsg);

		String content = info.get(StringDecoder.decode(new byte[]{}, 218)) == null ? ""
				: info.get(TextDecoder.decode(new byte[]{}, 129));
		logMsg = StringDecoder.decode(new byte[]{}, 48) + content;
		LogUtil.debugTrace(TextDecoder.decode(new byte[]{}, 229), logMsg);

		String itemDesc;
		if (info.get(StringDecoder.decode(new byte[]{}, 143)) == null) {
			itemDesc = "";
		} else {
			itemDesc = info.get(StringDecoder.decode(new byte[]{}, 6));
		}
		logMsg = StringDecoder.decode(new byte[]{}, 27) + itemDesc;
		LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 113), logMsg);

		String orderId = info.get(StringDecoder.decode(new byte[]{}, 72)) == null ? ""
				: info.get(StringDecoder.decode(new byte[]{}, 199));
		logMsg = StringDecoder.decode(new byte[]{}, 49) + orderId;
		LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 75), logMsg);

		String channel = info.get(TextDecoder.decode(new byte[]{}, 241)) == null ? StringDecoder.decode(new byte[]{}, 97)
				: info.get(TextDecoder.decode(new byte[]{}, 78));
		logMsg = StringDecoder.decode(new byte[]{}, 238) + channel;
		LogUtil.debugTrace(TextDecoder.decode(new byte[]{}, 148), logMsg);

		if (info.get(StringDecoder.decode(new byte[]{}, 54)) != null) {
			extraData = info.get(StringDecoder.decode(new byte[]{}, 149));
		}
		logMsg = TextDecoder.decode(new byte[]{}, 224) + extraData;
		LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 200), logMsg);

		// With cashPayPermit 0 the fee table is skipped and info is used as given.
		if (cashPayPermit == 0) {
			logMsg = TextDecoder.decode(new byte[]{}, 100) + cashPayPermit;
			LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 56), logMsg);
		} else {
			logMsg = TextDecoder.decode(new byte[]{}, 68) + cashPayPermit;
			LogUtil.debugTrace(TextDecoder.decode(new byte[]{}, 195), logMsg);
			FeeInfo feeInfo = this.getDefaultFeeInfo();
			// With no fee info for the default pay type the lookup is skipped and the order goes
			// on with the caller's values. A non-null table that lacks payCode ends the method
			// with no order started.
			if (feeInfo != null) {
				FeeInfo.FeeItem feeItem = feeInfo.getItemById(payCode);
				if (feeItem == null) {
					LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 64), StringDecoder.decode(new byte[]{}, 47));
					return;
				}
				// The fee item's getType() is what is written into info as the price.
				int itemPrice = feeItem.getType();
				String itemName = feeItem.getItemName();
				String priceStr = Integer.toString(itemPrice);
				info.put(TextDecoder.decode(new byte[]{}, 57), priceStr);
				info.put(TextDecoder.decode(new byte[]{}, 240), itemName);
				// The fee table's description is used only when the caller gave none.
				if ((itemDesc == null) || (itemDesc.length() <= 0)) {
					String desc = feeItem.getItemDesc();
					info.put(TextDecoder.decode(new byte[]{}, 1), desc);
				}
			}
		}
		// Parsed extras are kept in payExtras for orderPay(Map), which passes them on to startPay.
		// A parse failure is logged and the order still goes ahead.
		if ((extraData != null) && (extraData.length() > 0))
		{
			try
			{
				this.payExtras = PreferenceHelper.parseStringMap(extraData);
				this.orderTempInfo.put(StringDecoder.decode(new byte[]{}, 167), extraData);
			} catch (Exception e) {
				String errorMsg = TextDecoder.decode(new byte[]{}, 108) + e.toString();
				LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 186), errorMsg);
			}
		}
		// for pay type 106 a pay code not starting with a letter gets a prefix
		if (payType == 106) {
			// A non-empty override value in info replaces payCode for this check.
			if (info.containsKey(StringDecoder.decode(new byte[]{}, 58))) {
				String overrideCode = info.get(TextDecoder.decode(new byte[]{}, 126));
				if (!TextUtils.isEmpty(overrideCode)) {
					payCode = overrideCode;
				}
			}
			logMsg = StringDecoder.decode(new byte[]{}, 222) + payCode;
			LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 158), logMsg);
			// payCode must be non-empty here. A code starting with a digit, such as "1001", gets
			// the prefix, while "A1001" is left unchanged.
			if (!Character.isLetter(payCode.charAt(0))) {
				String prefixedCode = StringDecoder.decode(new byte[]{}, 241) + payCode;
				info.put(StringDecoder.decode(new byte[]{}, 90), prefixedCode);
				logMsg = TextDecoder.decode(new byte[]{}, 167) + prefixedCode;
				LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 31), logMsg);
			}
		}
		// A copy as Map<String, Object> is passed because orderPay(Map) may add an Integer pay
		// type. Clearing payExtras afterwards keeps these extras out of the next order.
		orderPay(new HashMap<String, Object>(info));
		this.payExtras = null;
	}

	/**
	 * Chains to orderPay(String, String) with empty extra info, which prices the subject from the
	 * default fee table.
	 */
	public void orderPay(String payStr) {
		orderPay(payStr, "");
	}

	/**
	 * The second argument is passed to PaySdkBridge unchanged as groupNumber, with the default pay
	 * type and empty role name.
	 */
	public void orderPay(String subjectStr, int randomeNumber) {
		orderPay(subjectStr, randomeNumber, getDefaultPayType(), "");
	}

	/**
	 * Direct bridge call with empty extra info; no snapshot is taken and startPay is not run.
	 */
	public void orderPay(String orderId, int groupNumber, int payType,
			String roleName) {
		PaySdkBridge.orderPay(orderId, groupNumber, payType,
				roleName, "");
	}

	public void orderPay(String orderId, int groupNumber, int payType,
			String roleName, String extraInfo) {
		PaySdkBridge.orderPay(orderId, groupNumber, payType,
				roleName, extraInfo);
	}

	/**
	 * Records the order with startPay, with no extras and the start event always sent, then orders
	 * through orderPay(String, String). That path prices the first argument from the default fee
	 * table rather than using amount, and sends nothing to the bridge when no fee item matches.
	 */
	public void orderPay(String orderTestOrTradeNo, final int amount, int payType,
			String orderRolename, String orderIdVivo, int moneyViaServer,
			String orderSubject, String orderDesc, String extraInfo, String deviceModel) {
		Log.d(StringDecoder.decode(new byte[]{}, 135), TextDecoder.decode(new byte[]{}, 25));
		// Arguments move by position. orderRolename fills startPay's notifyUrl slot, the fifth
		// argument the order-number slot, moneyViaServer payOperator, orderSubject the title,
		// orderDesc the content and deviceModel the order id.
		startPay(orderTestOrTradeNo, amount, payType, orderRolename, orderIdVivo,
				moneyViaServer, orderSubject, orderDesc, deviceModel, null, true);

		LogUtil.debugTrace(TextDecoder.decode(new byte[]{}, 53), StringDecoder.decode(new byte[]{}, 6));
		orderPay(orderTestOrTradeNo, extraInfo);
	}

	public void orderPay(String payCode, int price, String extraInfo) {
		orderPay(payCode, price, getDefaultPayType(), extraInfo);
	}

	/**
	 * Prices subjectStr from the default channel's fee table and orders with the item's getType()
	 * as the amount. With no fee info or no matching item, nothing is ordered and nothing is
	 * logged.
	 */
	public void orderPay(String subjectStr, String extraInfo) {
		FeeInfo feeInfo = getDefaultFeeInfo();
		if (feeInfo != null) {
			FeeInfo.FeeItem feeItem = feeInfo.getItemById(subjectStr);
			if (feeItem != null) {
				orderPay(subjectStr, feeItem.getType(), getDefaultPayType(),
						extraInfo);
			}
		}
	}

	/**
	 * Main map-based entry. It reads order fields with defaults, parses the optional extras JSON,
	 * records the order with startPay and then sends the whole map as JSON to
	 * PaySdkBridge.orderPayJson. Numeric fields must parse as integers or Integer.parseInt throws
	 * before anything is sent.
	 */
	public void orderPay(Map<String, Object> info)
	{
		Object subjectValue = info.get(StringDecoder.decode(new byte[]{}, 218));
		String tjData = "";
		String subjectStr = subjectValue == null ? StringDecoder.decode(new byte[]{}, 73)
				: "" + info.get(TextDecoder.decode(new byte[]{}, 200));
		int rmb = Integer.parseInt(info.get(StringDecoder.decode(new byte[]{}, 239)) == null
				? StringDecoder.decode(new byte[]{}, 209)
				: getStringOrDefault(info, StringDecoder.decode(new byte[]{}, 24), TextDecoder.decode(new byte[]{}, 193)));

		String defaultPayType = "" + getDefaultPayType();
		int payType = Integer.parseInt(info.get(StringDecoder.decode(new byte[]{}, 58)) != null
				? getStringOrDefault(info, TextDecoder.decode(new byte[]{}, 254), defaultPayType)
				: defaultPayType);

		String notifyUrl = info.get(StringDecoder.decode(new byte[]{}, 124)) == null ? ""
				: "" + info.get(TextDecoder.decode(new byte[]{}, 111));
		String vivoOrderNo = info.get(StringDecoder.decode(new byte[]{}, 9)) == null ? ""
				: "" + info.get(TextDecoder.decode(new byte[]{}, 244));
		int payOperator = Integer.parseInt(info.get(StringDecoder.decode(new byte[]{}, 190)) == null
				? TextDecoder.decode(new byte[]{}, 155)
				: getStringOrDefault(info, StringDecoder.decode(new byte[]{}, 108), TextDecoder.decode(new byte[]{}, 175)));
		String titleStr = info.get(TextDecoder.decode(new byte[]{}, 31)) == null ? ""
				: "" + info.get(StringDecoder.decode(new byte[]{}, 121));
		String contentStr = info.get(TextDecoder.decode(new byte[]{}, 203)) == null ? ""
				: "" + info.get(StringDecoder.decode(new byte[]{}, 164));
		String orderIdStr = info.get(TextDecoder.decode(new byte[]{}, 245)) == null ? StringDecoder.decode(new byte[]{}, 207)
				: "" + info.get(TextDecoder.decode(new byte[]{}, 6));
		// The start event is sent unless this field equals a fixed string exactly; any other value
		// or type keeps it on.
		boolean isCue = true;
		if (info.get(StringDecoder.decode(new byte[]{}, 221)) != null) {
			Object cueValue = info.get(TextDecoder.decode(new byte[]{}, 146));
			if (StringDecoder.decode(new byte[]{}, 248).equals(cueValue)) {
				isCue = false;
			}
		}
		if (info.get(StringDecoder.decode(new byte[]{}, 171)) != null) {
			// The extras value must be a String, because it is cast without a check.
			tjData = (String) info.get(TextDecoder.decode(new byte[]{}, 91));
		}
		if (tjData != null && !tjData.isEmpty()) {
			if (this.payExtras == null) {
				payExtras = new HashMap<String, String>();
			}
			// On a parse failure payExtras keeps its earlier value, either from orderPay(int,
			// HashMap) or the empty map created just above.
			try {
				payExtras = PreferenceHelper.parseStringMap(tjData);
				this.orderTempInfo.put(StringDecoder.decode(new byte[]{}, 240), tjData);
			} catch (Exception e) {
				String errorMsg = TextDecoder.decode(new byte[]{}, 167) + e;
				LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 254), errorMsg);
			}
		}
		// startPay runs before the bridge call, so the snapshot and trade-id listener are in place
		// before the SDK can report back.
		startPay(subjectStr, rmb, payType, notifyUrl,
				vivoOrderNo, payOperator, titleStr, contentStr, orderIdStr,
				this.payExtras, isCue);

		if (info != null) {
			boolean hasPayType = info.containsKey (TextDecoder.decode(new byte[]{}, 28));
			// The caller's map is changed: a default pay type is added as an Integer when none was
			// given, and it is part of the JSON sent to the bridge.
			if (!hasPayType) {
				Integer paytype = getDefaultPayType ();
				info.put (TextDecoder.decode(new byte[]{}, 121), paytype);
			}
			JSONObject obj = new JSONObject(info);
			String payJsonMsg = TextDecoder.decode(new byte[]{}, 248) + obj.toString();
			LogUtil.debugTrace(TextDecoder.decode(new byte[]{}, 68), payJsonMsg);
			PaySdkBridge.orderPayJson(obj.toString());
		}
	}

	/**
	 * Stores a clone of infoMap under orderID and writes the whole cache back as JSON objects
	 * through PreferenceHelper. An empty or null cache is reloaded first, so entries kept only in
	 * preferences are not lost.
	 */
	public void putPayMap(String orderID, HashMap<String, String> infoMap)
	{
		LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 202), TextDecoder.decode(new byte[]{}, 7));

		if ((this.payMaps == null) || ((this.payMaps != null) && (this.payMaps.isEmpty()))) {
			LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 118), TextDecoder.decode(new byte[]{}, 99));
			payMaps = PreferenceHelper.getJsonMap(StringDecoder.decode(new byte[]{}, 121));
			if (payMaps == null) {
				LogUtil.debugTrace(TextDecoder.decode(new byte[]{}, 20), TextDecoder.decode(new byte[]{}, 236));
				payMaps = new HashMap<String, HashMap<String, String>>();
			} else {
				LogUtil.debugTrace(TextDecoder.decode(new byte[]{}, 202), StringDecoder.decode(new byte[]{}, 212));
			}
		}
		LogUtil.debugTrace(TextDecoder.decode(new byte[]{}, 231), StringDecoder.decode(new byte[]{}, 38));
		// A shallow clone is enough because the values are immutable Strings; later changes to
		// infoMap, such as clearing orderTempInfo, do not reach the cached copy.
		HashMap<String, String> map = (HashMap<String, String>) infoMap.clone();
		payMaps.put(orderID, map);
		HashMap<String, JSONObject> jsonMap = new HashMap<String, JSONObject>();
		Set<String> keys = payMaps.keySet();
		// Every call rebuilds and writes the entire map, so the cost grows with the number of
		// cached orders.
		for (String key : keys) {
			HashMap<String, String> dataMap = payMaps.get(key);
			jsonMap.put(key, new JSONObject(dataMap));
		}
		if (!jsonMap.isEmpty()) {
			PreferenceHelper.putJsonMap(StringDecoder.decode(new byte[]{}, 174), jsonMap);
		}
	}

	
	/**
	 * Asks OrderManager for the order info of the given subject; the result arrives on callback.
	 */
	public void queryAliPaySubResult(String subject, ResultCallback callback)
	{
		OrderManager.getInstance2 ().requestOrderInfo (subject, callback);
	}

	
	/**
	 * Same request with an empty subject.
	 */
	public void queryAliPaySubResult (ResultCallback callback)
	{
		OrderManager.getInstance2 ().requestOrderInfo ("", callback);
	}

	
	/**
	 * Reports a payment result to analytics. With no subject it uses and then clears the pending
	 * snapshot. Otherwise it looks up the cached snapshot, removing it for payChannel 2 or 3, and
	 * updates it; payChannel 1 writes it back, and the first branch below also sends a TjPayCharge
	 * event.
	 */
	public void reportPayResult(String subjectStr, int rmbVal, int payChannel, int chargeStatus) {
		LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 200), StringDecoder.decode(new byte[]{}, 23));
		// An empty subject means no trade id came back, so the pending orderTempInfo is reported
		// with an empty order id and then cleared. An empty snapshot is only logged.
		if ((subjectStr == null) || (subjectStr.length() <= 0)) {
			LogUtil.debugTrace(TextDecoder.decode(new byte[]{}, 14), TextDecoder.decode(new byte[]{}, 172));
			HashMap<String, String> infoMap = getInstance().getOrderTempInfo();
			String tempMsg = StringDecoder.decode(new byte[]{}, 40) + infoMap.get(StringDecoder.decode(new byte[]{}, 128));
			LogUtil.debugLog(StringDecoder.decode(new byte[]{}, 105), tempMsg);
			if ((infoMap == null) || (infoMap.isEmpty())) {
				LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 65), StringDecoder.decode(new byte[]{}, 187));
			} else {
				LogUtil.debugTrace(TextDecoder.decode(new byte[]{}, 48), TextDecoder.decode(new byte[]{}, 38));
				String string = String.valueOf(System.currentTimeMillis());
				infoMap.put(StringDecoder.decode(new byte[]{}, 145), string);
				TjPayCharge(infoMap, "" + rmbVal, payChannel, "", chargeStatus);
				getInstance().clearOrderTempInfo();
			}
			return;
		}
		boolean shouldDelete = false;
		// payChannel 2 and 3 come from status codes 1 and 2 in the listeners, so those results
		// remove the cached snapshot, while payChannel 1 keeps it.
		if (payChannel == 2 || payChannel == 3) {
			shouldDelete = true;
		}
		// This call also empties orderTempInfo, whatever it returns.
		HashMap<String, String> payGiftParam = getInstance().getPayGiftParam(
				subjectStr, shouldDelete);
		// This branch runs when the snapshot lacks one key. It adds the charge status, the channel
		// and a fixed value, writes the snapshot back for payChannel 1 and reports the event.
		if ((payGiftParam != null) && (!payGiftParam.isEmpty())
				&& (!payGiftParam.containsKey(StringDecoder.decode(new byte[]{}, 199)))) {
			LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 117),
					TextDecoder.decode(new byte[]{}, 237));
			payGiftParam.put(StringDecoder.decode(new byte[]{}, 20), "" + chargeStatus);
			payGiftParam.put(StringDecoder.decode(new byte[]{}, 120), "" + payChannel);
			LogUtil.debugTrace(TextDecoder.decode(new byte[]{}, 129), StringDecoder.decode(new byte[]{}, 97));
			payGiftParam.put(TextDecoder.decode(new byte[]{}, 10), TextDecoder.decode(new byte[]{}, 147));

			if (payChannel == 1) {
				getInstance().putPayMap(subjectStr, payGiftParam);
			}
			TjPayCharge(payGiftParam, "" + rmbVal,
					payChannel, subjectStr, chargeStatus);

			return;
		}
		// This branch runs when the snapshot has another key. It only updates the status and
		// channel and writes back for payChannel 1, without sending an event.
		if ((payGiftParam != null) && (!payGiftParam.isEmpty())
				&& (payGiftParam.containsKey(TextDecoder.decode(new byte[]{}, 69)))) {
			LogUtil.debugTrace(TextDecoder.decode(new byte[]{}, 129),
					TextDecoder.decode(new byte[]{}, 98));

			payGiftParam.put(StringDecoder.decode(new byte[]{}, 56), "" + chargeStatus);
			payGiftParam.put(StringDecoder.decode(new byte[]{}, 154), "" + payChannel);
			if (payChannel == 1) {
				getInstance().putPayMap(subjectStr, payGiftParam);
			}
		}
		if (payGiftParam == null) {
			LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 135),
					StringDecoder.decode(new byte[]{}, 55));
		}
		return;
	}
	
	public void setCCertificationListener(PayManager2.CertificationListener onCertificationListener)
	{
		PayManager2.getInstance().setCCertificationListener(onCertificationListener);
	}

	/**
	 * The runnable goes to PayManager2.setInitCallback; registerCallbacks uses this to install the
	 * exit handler.
	 */
	public void setGameExitCallback(Runnable runnable)
	{
		PayManager2.getInstance().setInitCallback(runnable);
	}

	public void setOpenExitGameCallback(Runnable runnable)
	{
		PayManager2.getInstance().setOpenExitGameCallback(runnable);
	}
	
	/**
	 * PaySdkBridge keeps the listener that startPay passes here to learn the order subject after
	 * submission.
	 */
	public void setTradeIdListener(PayManager2.OrderSubmitCallback submitCallback)
	{
		PaySdkBridge.setTradeIdListener(submitCallback);
	}

	public void setUnshippedCallback (UnshippedCallback callback)
	{
		this.unshippedCallback = callback;
	}

	/**
	 * The PayManager2 call is posted through MainThreadRunner so it runs on the main thread
	 * whichever thread calls this.
	 */
	public void setvivoPrivilegeGame (final Runnable callback)
	{
		MainThreadRunner.runOnMainThread (new Runnable ()
		{
			@Override
			public void run ()
			{
				PayManager2.getInstance ().setvivoPrivilegeGame (callback);
			}
		});
	}
	
	/**
	 * Shows the approve dialog only if DialogRegistry holds one; otherwise does nothing.
	 */
	public void showApproveCommonDialog ()
	{
		ApproveDialog approveDialog = DialogRegistry.approveDialog;
		if (approveDialog != null)
			approveDialog.show ();
	}

	/**
	 * Offers the two other channels after a failed payment. The first button reports the pending
	 * snapshot, marks the order with status code 2 and notifies PayManager2. Each initialised
	 * channel gets a button that re-orders through orderPay(Map) with that pay type.
	 */
	public void showPayFailDialog (Context context, final PayParams payParams)
	{
		final PopupDialog dialog = new PopupDialog (context);
		int aliPayType = 11;
		BasePayment aliPayChannel = PayManager2.getInstance ().findChannelByPayType (11);
		int payType = 10;
		BasePayment jdPayChannel = PayManager2.getInstance ().findChannelByPayType (10);
		final String orderNumber = payParams.getTradeNo ();
		// Both retry PayParams are built from this one sign map, so they carry the failed order's
		// fields with only version and pay type changed.
		HashMap<String, String> paramsMap = PayParams.toSignMap (payParams);
		dialog.setFirstListener (new View.OnClickListener ()
		{
			@Override
			public void onClick (View v)
			{
				HashMap<String, String> orderInfoMap = PayManager.this.getOrderTempInfo ();
				// The analytics event is sent only when a pending snapshot exists, but the order
				// is marked as status code 2 and notified either way.
				if (orderInfoMap != null && !orderInfoMap.isEmpty ())
				{
					HashMap<String, String> params = new HashMap<String, String> ();
					String mDeviceIdStr = DeviceIdentity .getSdkDeviceId ();
					params.put (TextDecoder.decode(new byte[]{}, 235), mDeviceIdStr);

					String mAndroidIdStr = DeviceIdentity .getAndroidIdHash ();
					params.put (TextDecoder.decode(new byte[]{}, 65), mAndroidIdStr);

					params.put (StringDecoder.decode(new byte[]{}, 104), orderInfoMap.get (TextDecoder.decode(new byte[]{}, 191)));
					params.put (TextDecoder.decode(new byte[]{}, 159), orderInfoMap.get (StringDecoder.decode(new byte[]{}, 109)));
					params.put (TextDecoder.decode(new byte[]{}, 124), orderInfoMap.get (StringDecoder.decode(new byte[]{}, 170)));
					params.put (TextDecoder.decode(new byte[]{}, 184), orderInfoMap.get (TextDecoder.decode(new byte[]{}, 234)));
					params.put (TextDecoder.decode(new byte[]{}, 21), orderInfoMap.get (StringDecoder.decode(new byte[]{}, 56)));
					params.put (TextDecoder.decode(new byte[]{}, 132), orderInfoMap.get (StringDecoder.decode(new byte[]{}, 64)));
					String tjdata = orderInfoMap.get (StringDecoder.decode(new byte[]{}, 126));
					if (tjdata != null && tjdata.length () > 0)
						try
						{
							params.putAll (PreferenceHelper.parseStringMap (tjdata));
						}
						catch (Exception e)
						{
							String errorMsg = TextDecoder.decode(new byte[]{}, 41) + e.toString ();
							LogUtil.debugTrace (TextDecoder.decode(new byte[]{}, 14), errorMsg);
						}
					AnalyticsManager.getInstance ().event(AdSdkManager.getInstance().getContext(),
							TextDecoder.decode(new byte[]{}, 29), params);
				}
				payParams.setStatusCode (2);
				PayManager2.getInstance ().notifyOrderResult (payParams);
				dialog.dismiss ();
			}
		});

		int itemCount = 0;
		if (aliPayChannel != null && aliPayChannel.isInited ())
		{
			final PayParams aliPayParams = new PayParams (paramsMap);
			aliPayParams.setVersion (2);
			aliPayParams.setPayType (11);
			dialog.setSecondListener (new View.OnClickListener ()
			{
				@Override
				public void onClick (View v)
				{
					// The dialog is dismissed before re-ordering, and orderPay(Map) records a new
					// snapshot through startPay.
					dialog.dismiss ();
					Map<String, Object> payInfo = new HashMap<String, Object> ();
					String tradeNo = aliPayParams.getTradeNo ();
					payInfo.put (TextDecoder.decode(new byte[]{}, 207), tradeNo);
					Integer channelType = aliPayParams.getChannelType ();
					payInfo.put (StringDecoder.decode(new byte[]{}, 242), channelType);
					String orderNo = orderNumber;
					payInfo.put (StringDecoder.decode(new byte[]{}, 228), orderNo);
					Integer paytype = aliPayParams.getPayType ();
					payInfo.put (TextDecoder.decode(new byte[]{}, 96), paytype);
					String extraInfo = aliPayParams.getRemark ();
					payInfo.put (StringDecoder.decode(new byte[]{}, 35), extraInfo);
					PayManager.this.orderPay (payInfo);
				}
			});
			itemCount = 1;
		}
		else
		{
			// Setting aliPayType to 0 leaves it unused in the single-channel case below, where
			// only the type 10 channel is available.
			aliPayType = 0;
		}
		if (jdPayChannel != null && jdPayChannel.isInited ())
		{
			final PayParams jdPayParams = new PayParams (paramsMap);
			jdPayParams.setVersion (2);
			jdPayParams.setPayType (10);
			dialog.setThirdListener (new View.OnClickListener ()
			{
				@Override
				public void onClick (View v)
				{
					dialog.dismiss ();
					Map<String, Object> payInfo = new HashMap<String, Object> ();
					String jdTradeNo = jdPayParams.getTradeNo ();
					payInfo.put (TextDecoder.decode(new byte[]{}, 144), jdTradeNo);
					Integer jdChannelType = jdPayParams.getChannelType ();
					payInfo.put (TextDecoder.decode(new byte[]{}, 94), jdChannelType);
					String jdOrderNo = orderNumber;
					payInfo.put (TextDecoder.decode(new byte[]{}, 131), jdOrderNo);
					Integer jdPayType = jdPayParams.getPayType ();
					payInfo.put (TextDecoder.decode(new byte[]{}, 103), jdPayType);
					String jdExtraInfo = jdPayParams.getRemark ();
					payInfo.put (StringDecoder.decode(new byte[]{}, 82), jdExtraInfo);
					PayManager.this.orderPay (payInfo);
				}
			});
			itemCount++;
		}
		else
		{
			// Reached when the type 10 channel is unavailable, so payType becomes 11 if that
			// channel is ready, or 0 when neither is.
			payType = aliPayType;
		}
		// with two channels the user chooses, with one the order goes straight to it
		if (itemCount > 1)
			dialog.show ();
		else
		{
			if (itemCount == 1)
			{
				// The original order is re-sent by position: trade number as order id, channel
				// type as group number, remark as role name and notify URL as extra info.
				PaySdkBridge.orderPay (payParams.getTradeNo (), payParams.getChannelType (), payType, payParams.getRemark (), payParams.getNotifyUrl ());
			}
		}
	}
	
	/**
	 * Callback for getUnshippedOrderListInThread. The first argument is 1, 0 or -1 as set there,
	 * and json holds a code field and an order array.
	 */
	public interface UnshippedCallback
	{
		void onUnshipped (int count, String json);
	}
}
