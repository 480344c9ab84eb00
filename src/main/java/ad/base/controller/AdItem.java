package ad.base.controller;

import android.text.TextUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import ads.bridge.core.AdConfig;
import ads.nativead.view.AdData;
import ads.nativead.view.NativeAdData;

/**
 * One ad request of a placement: what the page asked for (id, type, source, ad unit, params), the state of its
 * load and show, the bid it won, and the callbacks of the ad source that serves it. The ad sources name the same
 * value or event in several ways; each name is kept and leads to the one field or event below.
 */
public class AdItem {

    public static final int STATE_PENDING = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_LOADED = 2;
    public static final int STATE_SHOWING = 3;
    public static final int STATE_CLOSED = 4;
    public static final int STATE_DONE = 5;
    public static final int STATE_EXPIRED = 6;
    public static final int STATE_FAILED = -1;

    public static final int TYPE_FIRST = 1;
    public static final int TYPE_THIRD = 3;
    public static final int TYPE_FOURTH = 4;
    public static final int TYPE_FIFTH = 5;
    public static final int TYPE_SIXTH = 6;
    public static final int TYPE_SEVENTH = 7;
    public static final int TYPE_DETAILED = 2;
    public static final int TYPE_EIGHTH = 8;

    /** Events of a splash or feed ad that are reported by name. */
    public enum SplashEvent {
        LOAD, LOADED, LOAD_FAIL, READY, RENDERED, SHOW, EXPOSED, EXPOSURE, IMPRESSION, CLICK, CLOSE, DISMISSED,
        ERROR, FAILED, NO_AD, NO_IMAGE
    }

    /** Told when the ad of this request has loaded or failed. */
    public interface Listener {
        void onLoaded(AdData data);

        void onFailed(String err, String code);
    }

    /** Told whether the bid of this request won or lost. */
    public interface BiddingCallback {
        void onWin();

        void onFail();
    }

    public interface BiddingListener extends BiddingCallback {
    }

    /** Told when a native ad is closed from the page. */
    public interface CloseCallback {
        void nativeClose();
    }

    private static int nextId = 1;

    private int id;
    private String type = "";
    private String source = "";
    private String adId = "";
    private String key = "";
    private String parentId = "";
    private String requestId = "";
    private int state = STATE_PENDING;
    private int price;
    private int priority;
    private boolean bidding;
    private boolean exposed;
    private boolean rewarded;
    private int countdown;
    private String errorCode = "";
    private String errorMessage = "";
    private final HashMap<String, String> params = new HashMap<>();
    private final HashMap<String, String> extras = new HashMap<>();
    private Listener listener;
    private BiddingCallback biddingCallback;
    private CloseCallback closeCallback;
    private NativeAdData adData;

    public AdItem() {
        synchronized (AdItem.class) {
            id = nextId++;
        }
    }

    /** A request read from its parameters (as isValidKey reads it from JSON). */
    public AdItem(HashMap<String, String> values) {
        this();
        isValidKey(new JSONObject(values).toString());
    }

    /** Reads a request from its JSON (id, type, source, adId, key, parent, bidding, price and any other params). */
    public boolean isValidKey(String json) {
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String name = keys.next();
                params.put(name, object.optString(name));
            }
            id = object.optInt("id", id);
            type = object.optString("type", type);
            source = object.optString("source", source);
            adId = object.optString("adId", adId);
            key = object.optString("key", key);
            parentId = object.optString("parent", source);
            requestId = object.optString("requestId", String.valueOf(id));
            bidding = object.optInt("bidding", 0) == 1;
            price = object.optInt("price", price);
            return !TextUtils.isEmpty(type);
        } catch (Exception e) {
            return false;
        }
    }

    /** Takes the newer values of another request for the same id. */
    public void update(AdItem other) {
        if (other == null || other == this) {
            return;
        }
        params.putAll(other.params);
        extras.putAll(other.extras);
        if (!TextUtils.isEmpty(other.adId)) {
            adId = other.adId;
        }
        if (!TextUtils.isEmpty(other.source)) {
            source = other.source;
        }
        if (other.state == STATE_EXPIRED || other.state == STATE_CLOSED) {
            state = other.state;
        }
    }

    public void applyParams(HashMap<String, String> values) {
        if (values != null) {
            params.putAll(values);
        }
    }

    // ---- identity

    public int getId() {
        return id;
    }

    public int getItemId() {
        return id;
    }

    public int getSlotIndex() {
        return getConfigInt("index");
    }

    public String getType() {
        return type;
    }

    public String getAdType() {
        return type;
    }

    public String getSource() {
        return source;
    }

    public String getSourceName() {
        return source;
    }

    public String getSourceTag() {
        return source;
    }

    public String getName() {
        return source + ":" + type;
    }

    public String getAdName() {
        return getName();
    }

    public String getSlotName() {
        return getName();
    }

    public String getTag() {
        return getName();
    }

    public String getLabel() {
        return getName();
    }

    public String getDefaultLabel() {
        return getName();
    }

    public String getParentId() {
        return parentId;
    }

    /** The CSJ splash keys its loaded ads and views by this number (SparseArray keys), as by getId(). */
    public int getRequestId() {
        return id;
    }

    /** The ad sources key their loaded ads by this number (SparseArray keys), as by getId(). */
    public int getAdId() {
        return id;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getCodeId() {
        return adId;
    }

    public String getPosId() {
        return adId;
    }

    public String getPlacementId() {
        return adId;
    }

    public String getSlotId() {
        return adId;
    }

    public String getAdSlotId() {
        return adId;
    }

    public String getPositionId() {
        return adId;
    }

    public int getKey() {
        return id;
    }

    public int getAdKey() {
        return getKey();
    }

    public int getItemKey() {
        return getKey();
    }

    public int getSlotKey() {
        return getKey();
    }

    public void setSlotKey(String key) {
        this.key = key;
    }

    public String getPlacement() {
        return getParam("placement");
    }

    public String getPosition() {
        return getParam("position");
    }

    public String getPlayMode() {
        return getParam("playMode");
    }

    public String getRenderType() {
        return getParam("renderType");
    }

    public String getDescription() {
        return getParam("desc");
    }

    public String getRewardExtra() {
        return getParam("rewardExtra");
    }

    public String getRewardUserId() {
        return getParam("userId");
    }

    public String getEventName() {
        return getParam("event");
    }

    public String getEventParam() {
        return getParam("eventParam");
    }

    public String getSummary() {
        return "AdItem{id=" + id + ", type=" + type + ", source=" + source + ", adId=" + adId + ", state=" + state + "}";
    }

    @Override
    public String toString() {
        return getSummary();
    }

    /** The request as JSON: its params with the current state and price. */
    public String getParamString() {
        JSONObject object = new JSONObject(params);
        try {
            object.put("id", id);
            object.put("state", state);
            object.put("price", price);
        } catch (Exception ignored) {
        }
        return object.toString();
    }

    public String getReportInfo() {
        return getParamString();
    }

    public String getReportData() {
        return getParamString();
    }

    // ---- params and extras

    public String getParam(String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    public String getConfigString(String name) {
        return getParam(name);
    }

    public String getConfigValue(String name) {
        return getParam(name);
    }

    public String getString(String name) {
        return getParam(name);
    }

    public int getConfigInt(String name) {
        try {
            return Integer.parseInt(getParam(name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getIntParam(String name) {
        return getConfigInt(name);
    }

    /** The placement kind of the ad session (1: banner). */
    public int placementType() {
        return getConfigInt("placementType");
    }

    public int getWidth() {
        return getConfigInt("width");
    }

    public int getHeight() {
        return getConfigInt("height");
    }

    /** 1 while the session of this ad may refresh it, else 0. */
    public int getRefreshMode() {
        return getConfigInt("refreshMode");
    }

    public void setRefreshMode(int mode) {
        putParam("refreshMode", String.valueOf(mode));
    }

    public void putParam(String name, String value) {
        params.put(name, value);
    }

    public void setParam(String name, String value) {
        params.put(name, value);
    }

    public HashMap<String, String> getParams() {
        return params;
    }

    public String getExtra(String name) {
        return extras.get(name);
    }

    public void putExtra(String name, String value) {
        extras.put(name, value);
    }

    public void setExtra(String name, String value) {
        extras.put(name, value);
    }

    public void addExtra(String name, String value) {
        extras.put(name, value);
    }

    public void setExtraParam(String name, String value) {
        extras.put(name, value);
    }

    public void setExtraValue(String name, String value) {
        extras.put(name, value);
    }

    public HashMap<String, String> getExtras() {
        return extras;
    }

    public HashMap<String, String> getExtraMap() {
        return extras;
    }

    public HashMap<String, String> getReportMaterials() {
        return extras;
    }

    public HashMap<String, String> getExtraParams() {
        return extras;
    }

    public boolean isExtraInfoEnabled() {
        return !extras.isEmpty();
    }

    // ---- price and bidding

    public boolean isBidding() {
        return bidding;
    }

    public boolean isBidEnabled() {
        return bidding;
    }

    public boolean isTtAd() {
        return "csj".equalsIgnoreCase(source) || "tt".equalsIgnoreCase(source);
    }

    /** Whether the ad offers an app to download. */
    public boolean isAppAd() {
        return "1".equals(params.get("app"));
    }

    public boolean isExempt() {
        return "1".equals(params.get("exempt"));
    }

    public boolean isForced() {
        return "1".equals(params.get("force"));
    }

    public boolean isPreloaded() {
        return state == STATE_LOADED;
    }

    public int getPrice() {
        return price;
    }

    public int getEcpm() {
        return price;
    }

    public int getCachedEcpm() {
        return price;
    }

    public int getPriceValue() {
        return price;
    }

    public int getEventValue() {
        return price;
    }

    /** The floor price of the placement, used when the ad gives none. */
    public int getFallbackEcpm() {
        return getConfigInt("price");
    }

    public void setEcpm(int ecpm) {
        price = ecpm;
    }

    public void setPrice(Integer value) {
        price = value == null ? 0 : value;
    }

    public void submitBid(int value) {
        price = value;
    }

    public void submitBidPrice(Integer value) {
        setPrice(value);
    }

    public void reportPrice(int value) {
        price = value;
    }

    public void reportBidPrice(int value) {
        price = value;
    }

    public void reportBidSuccess(int value) {
        price = value;
        notifyWin();
    }

    public void reportBidFail(String code, String message) {
        setBidError(code, message);
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(Integer value) {
        priority = value == null ? 0 : value;
    }

    public void prepareBidding() {
        bidding = true;
    }

    public void setBiddingCallback(BiddingCallback callback) {
        biddingCallback = callback;
    }

    public void setBiddingListener(BiddingListener listener) {
        biddingCallback = listener;
    }

    public void registerBiddingCallback(BiddingCallback callback) {
        biddingCallback = callback;
    }

    public void setPriceCallback(BiddingCallback callback) {
        biddingCallback = callback;
    }

    public void setCloseCallback(CloseCallback callback) {
        closeCallback = callback;
    }

    public void registerCloseCallback(CloseCallback callback) {
        closeCallback = callback;
    }

    public void notifyWin() {
        if (biddingCallback != null) {
            biddingCallback.onWin();
        }
    }

    public void notifyWin(NativeAdData data) {
        attachAdData(data);
        notifyWin();
    }

    public void handleWin() {
        notifyWin();
    }

    public void handleFallback() {
        if (biddingCallback != null) {
            biddingCallback.onFail();
        }
    }

    public void setBidError(String code, String message) {
        setError(code, message);
        handleFallback();
    }

    // ---- state

    public int getState() {
        return state;
    }

    public int getStatus() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /** Takes the state of the request that the ad data was loaded for. */
    public void setState(AdItem other) {
        if (other != null) {
            state = other.state;
        }
    }

    /** 1 when the request ended in an error, else 0. */
    public int getResultCode() {
        return state == STATE_FAILED ? 1 : 0;
    }

    public int getAdState(int id) {
        return id == this.id ? state : STATE_PENDING;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void attachAdData(NativeAdData data) {
        adData = data;
    }

    public NativeAdData getAdData() {
        return adData;
    }

    public void startLoading() {
        state = STATE_LOADING;
    }

    public void markLoading() {
        state = STATE_LOADING;
    }

    public void validate() {
        if (state == STATE_FAILED || state == STATE_DONE) {
            state = STATE_PENDING;
        }
    }

    public void setCountdown(int seconds) {
        countdown = seconds;
    }

    public int getCountdown() {
        return countdown;
    }

    public void refresh() {
        countdown = 0;
        if (state == STATE_CLOSED || state == STATE_DONE) {
            state = STATE_PENDING;
        }
    }

    public void setExposeOk(boolean ok) {
        exposed = ok;
    }

    public boolean isExposed() {
        return exposed;
    }

    public void setRewardState(boolean rewarded) {
        this.rewarded = rewarded;
    }

    public boolean isRewarded() {
        return rewarded;
    }

    public void markExpired() {
        state = STATE_EXPIRED;
    }

    // ---- loaded

    private void loaded() {
        state = STATE_LOADED;
        if (listener != null) {
            listener.onLoaded(null);
        }
        report("loaded");
    }

    public void onLoaded() {
        loaded();
    }

    public void onLoadSuccess() {
        loaded();
    }

    public void onAdLoaded() {
        loaded();
    }

    public void onSuccess() {
        loaded();
    }

    public void notifyLoaded() {
        loaded();
    }

    public void notifyReady() {
        loaded();
    }

    public void notifyReceive() {
        loaded();
    }

    public void markLoaded() {
        loaded();
    }

    public void markReceived() {
        loaded();
    }

    public void onBidReady() {
        loaded();
    }

    public void onCacheReady() {
        loaded();
    }

    public void prepare() {
        loaded();
    }

    public void onAdReady(NativeAdData data) {
        attachAdData(data);
        loaded();
    }

    public void onNativeAdReady(NativeAdData data) {
        onAdReady(data);
    }

    public void onRendered(NativeAdData data) {
        onAdReady(data);
    }

    public void notifyPageEvent(NativeAdData data) {
        onAdReady(data);
    }

    // ---- failed

    public void setError(String code, String message) {
        errorCode = code == null ? "" : code;
        errorMessage = message == null ? "" : message;
    }

    private void failed(String code, String message) {
        setError(code, message);
        state = STATE_FAILED;
        if (listener != null) {
            listener.onFailed(errorMessage, errorCode);
        }
        report("failed");
    }

    public void reportError(String code, String message) {
        failed(code, message);
    }

    public void reportError(String code, String message, String extra, String detail) {
        failed(code, message + extra + detail);
    }

    public void onError(String code, String message) {
        failed(code, message);
    }

    public void onLoadError(String code, String message) {
        failed(code, message);
    }

    public void onLoadFail(String code, String message) {
        failed(code, message);
    }

    public void onLoadFailed(String code, String message) {
        failed(code, message);
    }

    public void onAdFailed(String code, String message) {
        failed(code, message);
    }

    public void onRenderFailed(String code, String message) {
        failed(code, message);
    }

    public void onOpenFailed(String code, String message) {
        failed(code, message);
    }

    public void onShowFail(String code, String message) {
        failed(code, message);
    }

    public void onShowFailed(String code, String message) {
        failed(code, message);
    }

    public void notifyFail(String code, String message) {
        failed(code, message);
    }

    public void notifyRewardFail(String code, String message) {
        failed(code, message);
    }

    public void reportFail(String code, String message) {
        failed(code, message);
    }

    public void reportFailure(String code, String message) {
        failed(code, message);
    }

    public void reportFeedError(String code, String message) {
        failed(code, message);
    }

    public void reportLoadError(String code, String message) {
        failed(code, message);
    }

    public void reportLoadError(String code, String message, String extra, String detail) {
        failed(code, message + extra + detail);
    }

    public void reportLoadFail(String code, String message) {
        failed(code, message);
    }

    public void reportLoadFail(String code, String message, String extra, String detail) {
        failed(code, message + extra + detail);
    }

    public void reportOpenFailure(String code, String message) {
        failed(code, message);
    }

    public void reportShowError(String code, String message) {
        failed(code, message);
    }

    public void reportVideoError(String code, String message) {
        failed(code, message);
    }

    public void notifyOpenFailed() {
        failed(errorCode, errorMessage);
    }

    // ---- shown

    private void shown() {
        state = STATE_SHOWING;
        exposed = true;
        report("shown");
    }

    public void onShow() {
        shown();
    }

    public void onShown() {
        shown();
    }

    public void onAdShown() {
        shown();
    }

    public void onExposed() {
        shown();
    }

    public void onExposure() {
        shown();
    }

    public void onAdExposed() {
        shown();
    }

    public void notifyShown() {
        shown();
    }

    public void notifyExposure() {
        shown();
    }

    public void notifyAttached() {
        shown();
    }

    public void markShown() {
        shown();
    }

    public void markExposed() {
        shown();
    }

    public void reportShow() {
        shown();
    }

    public void reportShown() {
        shown();
    }

    public void reportExposure() {
        shown();
    }

    // ---- clicked

    private void clicked() {
        report("clicked");
    }

    public void onClick() {
        clicked();
    }

    public void onClicked() {
        clicked();
    }

    public void onAdClicked() {
        clicked();
    }

    public void notifyClick() {
        clicked();
    }

    public void notifyBarClick() {
        clicked();
    }

    public void handleBarClick() {
        clicked();
    }

    public void recordBarClick() {
        clicked();
    }

    public void reportClick() {
        clicked();
    }

    // ---- rewarded

    public void onReward() {
        rewarded = true;
        report("rewarded");
    }

    public void onRewardVerified() {
        onReward();
    }

    public void notifyRewardSuccess() {
        onReward();
    }

    public void completeReward() {
        onReward();
    }

    public void notifyReward(int amount) {
        onReward();
    }

    // ---- closed

    private void closed() {
        if (state == STATE_CLOSED) {
            return;
        }
        state = STATE_CLOSED;
        if (closeCallback != null) {
            closeCallback.nativeClose();
        }
        report("closed");
    }

    public void close() {
        closed();
    }

    public void onClose() {
        closed();
    }

    public void onClosed() {
        closed();
    }

    public void onAdClosed() {
        closed();
    }

    public void onDismiss() {
        closed();
    }

    public void onDismissed() {
        closed();
    }

    public void onDislikeClose() {
        closed();
    }

    public void onRewardClosed() {
        closed();
    }

    public void notifyClosed() {
        closed();
    }

    public void notifyDismissed() {
        closed();
    }

    public void notifyHidden() {
        closed();
    }

    public void markClosed() {
        closed();
    }

    public void reportClose() {
        closed();
    }

    public void removeAd() {
        closed();
    }

    // ---- done

    private void done() {
        if (state != STATE_FAILED) {
            state = STATE_DONE;
        }
    }

    public void finish() {
        done();
    }

    public void finishAd() {
        done();
    }

    public void onFinished() {
        done();
    }

    public void notifyResult() {
        done();
    }

    public void notifyHandled() {
        done();
    }

    public void flushState() {
        done();
    }

    public void cancelTimeout() {
        countdown = 0;
    }

    public void refreshView() {
        if (adData != null && state == STATE_CLOSED) {
            state = STATE_LOADED;
        }
    }

    public void detach() {
        closed();
    }

    public void notifyDetached() {
        closed();
    }

    public void release() {
        destroy();
    }

    public void notifyDestroyed() {
        destroy();
    }

    public void destroy() {
        adData = null;
        listener = null;
        biddingCallback = null;
        closeCallback = null;
        if (state != STATE_FAILED) {
            state = STATE_DONE;
        }
    }

    // ---- data a page binds to the request

    private UploadPayload payload;

    public void setPayload(UploadPayload payload) {
        this.payload = payload;
    }

    public UploadPayload getPayload() {
        return payload;
    }

    /** The page has bound its data (by author, at a time) to the request: it is ready. */
    public void notifyBound(String author, long time) {
        extras.put("author", author);
        extras.put("time", String.valueOf(time));
        loaded();
    }

    // ---- the request as an upload: its body, path, content type and headers

    /** Up to four details of a request of the detailed type. */
    public static class ExtraInfo {
        private final String firstValue;
        private final String secondValue;
        private final String thirdValue;
        private final String fourthValue;

        public ExtraInfo(String firstValue, String secondValue, String thirdValue, String fourthValue) {
            this.firstValue = firstValue;
            this.secondValue = secondValue;
            this.thirdValue = thirdValue;
            this.fourthValue = fourthValue;
        }

        public String getFirstValue() {
            return firstValue;
        }

        public String getSecondValue() {
            return secondValue;
        }

        public String getThirdValue() {
            return thirdValue;
        }

        public String getFourthValue() {
            return fourthValue;
        }
    }

    public String getContentType() {
        return getParam("contentType");
    }

    public String getBody() {
        return getParam("body");
    }

    public String getPath() {
        return getParam("path");
    }

    public void addHeader(String name, String value) {
        extras.put(name, value);
    }

    public ExtraInfo getExtraInfo() {
        return new ExtraInfo(getParam("info1"), getParam("info2"), getParam("info3"), getParam("info4"));
    }

    // ---- names the ad views use

    public String getSetting(String name) {
        return getParam(name);
    }

    public String readSetting(String name) {
        return getParam(name);
    }

    public String getValue(String name) {
        return getParam(name);
    }

    public String getStringParam(String name) {
        return getParam(name);
    }

    public int getIntSetting(String name) {
        return getConfigInt(name);
    }

    public void putSetting(String name, String value) {
        params.put(name, value);
    }

    public void setString(String name, String value) {
        params.put(name, value);
    }

    public String getUrl() {
        return getParam("url");
    }

    public int getStyle() {
        return getConfigInt("style");
    }

    public String getDisplayInfo() {
        return getParam("display");
    }

    public String getCloseButtonPosition() {
        return getParam("closePosition");
    }

    public String getEventSource() {
        return source;
    }

    public String getSessionId() {
        return requestId;
    }

    public int getStatusFlag() {
        return state;
    }

    /** Loads the ad again after a failed try. */
    public void retry() {
        validate();
        startLoading();
    }

    public void logEvent(String name, String value, String extra, String detail) {
        reportEvent(name, value + extra + detail);
    }

    public void reportEvent(String name, String value, String extra, String detail) {
        reportEvent(name, value + extra + detail);
    }

    // ---- reporting

    public void reportEvent(String name, String value) {
        Map<String, String> values = new HashMap<>();
        values.put("id", String.valueOf(id));
        values.put("type", type);
        values.put("source", source);
        values.put("value", value);
        AdConfig.reportEventWithParams(name, values);
    }

    private void report(String event) {
        reportEvent("ad_" + event, adId);
    }

    /** Reports an event of a splash or feed ad of the given ad unit. */
    public static void reportEvent(String name, SplashEvent event, String adUnit) {
        Map<String, String> values = new HashMap<>();
        values.put("event", event.name());
        values.put("unit", adUnit);
        AdConfig.reportEventWithParams(name, values);
    }
}
