/*
 * Drives one banner ad slot from loading to display and teardown. The constructor registers the
 * banner with the ActivityTracker singleton, and releaseResources unregisters it. loadAd asks the
 * tracker for a result code and builds a request URL from the stored layout. A negative code
 * either produces a failure payload or hands a parsed slot to onAdDataReady. bindAdSlot keeps only
 * the first slot it is given. show and requestShow copy the layout into that slot and open it
 * through OverlayAdManager. Call setLayout or setBounds before loadAd, and setListener before
 * either, so the URL and callbacks see them.
 */
package ad.base.controller;

import app.assetconfig.reflect.LogUtil;
import ads.nativead.view.AdData;
import adsdk.core.ads.controller.ActivityTracker;
import app.util.crypto.StringDecryptKt;
import com.adurl.UrlBuilder;
import com.xfm.og.StringDecoder;

public class BannerAd implements ActivityTracker.BannerRender {
    public String adId = "";
    private AdItem adSlot = null;
    private Listener listener = null;
    /**
     * Stays -1 until loadAd stores the tracker's code; negative values choose which failure
     * payload is sent.
     */
    private int errorCode = -1;
    private int height,width,posX, posY, gravity;
    /**
     * loaded is set by the two show paths, closed makes reportStatus close only once, destroyed is
     * set only by showIn, and loading makes onAdDataReady run once.
     */
    private boolean loaded=false,closed=false,destroyed=false, loading = false;
    private BannerAd() {
    }
    private BannerAd(String id) {
        // Registration here is undone only by removeRender in releaseResources.
        adId = id; ActivityTracker.getInstance().addRender(this);
    }
    public static BannerAd create(String id) {
        return new BannerAd(id);
    }

    // Marks this banner as no longer showable and notifies the callback.
    public void showIn(ProxyCallback context) {
        destroyed = true;
        context.onFailure();
    }

    public void close() {
        if(null != listener) {
            listener.onClose();
        }
        // The listener is called first because destroy clears it.
        destroy();
    }

    public void notifyReward(UploadPayload data) {
        if(null != listener) {
            listener.onReward(data);
        }
    }
    public void notifyFailure(UploadPayload data) {
        if(null != listener) {
            listener.onFailure(data);
        }
    }

    public void destroy() {
        releaseResources();
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Only this setter records gravity; loadAd reads all five values into the URL, so layout
     * changes after loadAd do not reach the request.
     */
    public void setLayout(int bX, int bY, int w, int h, int g) {
        posX = bX;
        posY = bY;
        width = w;
        height = h;
        gravity = g;
    }

    public void notifyClick() {
        if(null != listener) {
            listener.onClick();
        }
    }

    public void setBounds(int bX, int bY, int w, int h) {
        posX = bX;
        posY = bY;
        width = w;
        height = h;
    }

    public void onAdLoaded(AdItem slot) {
        // Only the first non-null slot binds, so a repeated call neither replaces the slot nor
        // fires onLoaded twice.
        if(adSlot == null && null != slot) {
            bindAdSlot(slot);
            if(null != listener) {
                this.listener.onLoaded();
            }
        }
    }

    public AdData getAdInfo() {
        return OverlayAdManager.getInstance6().getAdDelegate(adSlot);
    }

    public void loadAd() {
        errorCode = ActivityTracker.getInstance().loadAD(adId);
        String url = UrlBuilder.buildUrl(adId, width, height, posX, posY, gravity);
        if(errorCode<0) {
            // A parsed ad that is not finished is used instead of reporting the error.
            AdItem slot = OverlayAdManager.getInstance6().parseAdFromString(url);
            if(null == slot || slot.getResultCode() == 1) {
                UploadPayload data = null;
                // Codes -1 to -5 each map to a fixed payload; any other negative code, such as -7,
                // sends a payload whose first field is "-7".
                if (errorCode == -1) {
                    data = new UploadPayload(StringDecoder.decode(new byte[]{}, 173), StringDecryptKt.decrypt2(new byte[]{}, 129), "", "");
                } else if (errorCode == -2) {
                    data = new UploadPayload(StringDecryptKt.decrypt2(new byte[]{}, 45), StringDecryptKt.decrypt2(new byte[]{}, 200), "", "");
                } else if (errorCode == -3) {
                    data = new UploadPayload(StringDecoder.decode(new byte[]{}, 32), StringDecoder.decode(new byte[]{}, 158), "", "");
                } else if (errorCode == -4) {
                    data = new UploadPayload(StringDecoder.decode(new byte[]{}, 28), StringDecoder.decode(new byte[]{}, 29), "", "");
                } else if (errorCode == -5) {
                    data = new UploadPayload(StringDecoder.decode(new byte[]{}, 189), StringDecoder.decode(new byte[]{}, 24), "", "");
                } else {
                    data = new UploadPayload(errorCode + "", "", "", "");
                }
                // onFailure comes before onResult(false), so the listener sees the reason before
                // the outcome.
                if (null != listener) {
                    listener.onFailure(data);
                    listener.onResult(false);
                }
            } else {
                onAdDataReady(slot);
            }
        } else {
            // With a non-negative code, a missing slot or result code 1 triggers onImpression; any
            // other parsed slot is dropped without being bound.
            AdItem slot = OverlayAdManager.getInstance6().parseAdFromString(url);
            if(null == slot || slot.getResultCode() == 1) {
                if(null != listener) {listener.onImpression();}
            }
        }
    }

    public void reportStatus() {
        String message = StringDecryptKt.decrypt2(new byte[]{}, 162) + loaded+StringDecoder.decode(new byte[]{}, 233)+closed;
        LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 159), message);
        // After a show has set loaded, the first call closes the ad through the tracker; later
        // calls only log, because closed stays true.
        if(loaded && !closed) {closed = true; ActivityTracker.getInstance().closeAD(this);}
    }

    public void onAdDataReady(AdItem slot) {
        // loading is never reset, so a second call returns at once even if the first had a null
        // slot. onResult reports whether any slot is bound, including one bound earlier by
        // onAdLoaded.
        if(loading) return;
        loading = true;
        if(slot!=null && adSlot==null) {
            bindAdSlot(slot);
            if(null != listener) {
                this.listener.onLoaded();
            }
        }
        if(null != listener) {
            this.listener.onResult(adSlot!=null);
        }
    }

    public void requestShow(ActivityHost context) {
        if(destroyed) return;
        // A slot at or past STATE_DONE counts as used up; isReady applies the same test.
        if(null == adSlot || adSlot.getState() >= AdItem.STATE_DONE) {
            LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 80), StringDecryptKt.decrypt2(new byte[]{}, 1));
            return;
        }
        if(null == context) {
            LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 244), StringDecryptKt.decrypt2(new byte[]{}, 166));
            return;
        }
            // Setting loaded before opening lets reportStatus close this banner later.
            loaded = true;
            adSlot.putParam(StringDecryptKt.decrypt2(new byte[]{}, 233), ""+posX);
            adSlot.putParam(StringDecryptKt.decrypt2(new byte[]{}, 158), ""+posY);
            adSlot.putParam(StringDecoder.decode(new byte[]{}, 149), ""+width);
            adSlot.putParam(StringDecoder.decode(new byte[]{}, 47), ""+height);
            OverlayAdManager.getInstance6().openAd(adSlot, context);
    }

    public void bindAdSlot(AdItem slot) {
        if(adSlot == null) {
            adSlot = slot;
            // The slot is keyed by the encoded ad id and moved to state 1, which is below
            // STATE_DONE as long as that constant is above 1.
            adSlot.setSlotKey(buildUrl());
            adSlot.setAdId(adId);
            adSlot.setState(1);
        }
    }

    public String buildUrl() {
        return UrlBuilder.encodeSlot(adId);
    }

    public void notifyDismiss() {
        if(null != listener) {
            listener.onDismiss();
        }
    }

    public void notifyShown() {
        if(null != listener) {
            listener.onShow();
        }
    }

    public AdItem getAdSlot() {
        return adSlot;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Same flow as requestShow, except the slot's ad id is overwritten with location before
     * opening.
     */
    public void show(String location, ActivityHost context) {
        if(destroyed) return;
        if(null == adSlot || adSlot.getState() >= AdItem.STATE_DONE) {
            LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 81), StringDecryptKt.decrypt2(new byte[]{}, 117));
            return;
        }
        if(null == context) {
            LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 218), StringDecoder.decode(new byte[]{}, 105));
            return;
        }
        loaded = true;
        adSlot.setAdId(location);
        adSlot.putParam(StringDecryptKt.decrypt2(new byte[]{}, 94), ""+posX);
        adSlot.putParam(StringDecoder.decode(new byte[]{}, 139), ""+posY);
        adSlot.putParam(StringDecryptKt.decrypt2(new byte[]{}, 240), ""+width);
        adSlot.putParam(StringDecoder.decode(new byte[]{}, 195), ""+height);
        OverlayAdManager.getInstance6().openAd(adSlot, context);
    }

    public String getAdId() {
        return adId;
    }

    public boolean isReady() {
        return null != adSlot && adSlot.getState() < AdItem.STATE_DONE;
    }

    public void releaseResources() {
        ActivityTracker.getInstance().removeRender(this);
        if(null != adSlot) {
            // The slot's state is reset to 0 before the reference is dropped. With the listener
            // cleared, later notify calls do nothing. destroyed is not set here, but show still
            // returns early because adSlot is null.
            adSlot.setState(0);
        }
        adSlot = null;
        listener = null;
    }

    /**
     * Callbacks reach the listener only while it is set and not yet cleared by releaseResources.
     */
    public interface Listener {
        void onClose();
        void onLoaded();
        void onShow();
        void onClick();
        void onReward(UploadPayload data);
        void onDismiss();
        void onFailure(UploadPayload e);
        void onImpression();
        void onResult(boolean suc);
    }
}
