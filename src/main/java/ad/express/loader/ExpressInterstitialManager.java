/*
 * Loads, caches and shows express interstitial ads, one SDK ad object per item id. load creates
 * the ad, stores it in adCache before starting the request, and routes every SDK callback back to
 * the item; for bidding items the cached ad's eCPM level is copied onto the item, and a win or
 * loss arrives later through the item's bidding callback. show records the current item, reports a
 * bidding win, displays the ad and drops it from the cache. While the current item has status 5,
 * non-bidding load requests wait in pendingItems, and each close loads the oldest one.
 */
package ad.express.loader;

import android.text.TextUtils;
import android.util.SparseArray;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.baidu.mobads.sdk.internal.Inspent;
import com.lanravex.ads.AdLogConstants;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import ad.base.controller.ActivityHost;
import ad.base.controller.AdItem;
import ad.base.controller.OverlayAdManager;
import app.ads.display.AdConfigFetcher;
import app.assetconfig.reflect.LogUtil;
import app.util.crypto.StringDecryptKt;

public class ExpressInterstitialManager extends BaseAdManager {
   /**
    * adCache maps item id to its SDK ad from load until show, a failure callback, or a loss report
    * removes it; currentItem is set only by show; pendingItems is a FIFO of deferred loads.
    */
   public SparseArray<ExpressInterstitialAd> adCache = new SparseArray<>();
   public AdItem currentItem;
   public List<AdItem> pendingItems = new ArrayList<>();

   /**
    * The static accessors let the anonymous listener and bidding callback below reach the
    * enclosing instance's cache and queue.
    */
   public static SparseArray getAdCache(ExpressInterstitialManager manager) {
      return manager.adCache;
   }

   public static List getPendingItems(ExpressInterstitialManager manager) {
      return manager.pendingItems;
   }

   /**
    * Reports a bidding loss for the item if it is a bidding item with a cached ad, and always
    * removes its cache entry.
    */
   public void discard(AdItem item) {
      this.reportBiddingFail(this.adCache, item);
   }

   public void load(AdItem item) {
      AdItem current = this.currentItem;
      // While an ad is being shown (status 5), non-bidding requests are queued until it closes
      if (current != null && (current == null || current.getStatus() == 5)) {
         // A bidding item arriving during that state is neither queued nor loaded.
         if (!item.isBidding()) {
            this.pendingItems.add(item);
         }
      } else {
         // The ad is bound to whichever activity OverlayAdManager reports at load time, not to the
         // one later passed to show.
         ExpressInterstitialAd ad = new ExpressInterstitialAd(OverlayAdManager.getInstance().getCurrentActivity(), item.getAdSlotId());
         ad.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onADExposed() {
               item.onExposed();
               Inspent.tjShowEvent(item);
            }

            @Override
            public void onADExposureFailed() {
                LogUtil.debugMessage(AdLogConstants.TAG, StringDecoder.decode(new byte[]{}, 173));
            }

            @Override
            public void onADLoaded() {
               item.onLoaded();
               if (item.isBidding()) {
                  // For bidding items the level is read from the cached ad; an empty level is only
                  // logged and no event is sent.
                  if (TextUtils.isEmpty(((ExpressInterstitialAd)getAdCache(ExpressInterstitialManager.this).get(item.getId())).getECPMLevel())) {
                      LogUtil.debugLog(AdLogConstants.TAG, StringDecryptKt.decrypt(new byte[]{}, 135));
                  } else {
                     Inspent.tjEvent(item, "" + Integer.parseInt(((ExpressInterstitialAd)getAdCache(ExpressInterstitialManager.this).get(item.getId())).getECPMLevel()));
                  }
               } else {
                  // Non-bidding items report the eCPM already stored on the item.
                  Inspent.tjEvent(item, "" + item.getEcpm());
               }

               LogUtil.debugMessage(AdLogConstants.TAG, StringDecryptKt.decrypt(new byte[]{}, 220));
            }

            @Override
            public void onAdCacheFailed() {
                LogUtil.debugMessage(AdLogConstants.TAG, StringDecoder.decode(new byte[]{}, 161));
                item.reportLoadFail("", StringDecryptKt.decrypt(new byte[]{}, 147));
            }

            @Override
            public void onAdCacheSuccess() {
               LogUtil.debugMessage(AdLogConstants.TAG, StringDecoder.decode(new byte[]{}, 88) + item.getId());
               // A bidding item does not become ready here; onCacheReady waits for onWin, and
               // onFail reports the loss and evicts the ad.
               if (item.isBidding()) {
                  ExpressInterstitialAd ad1 = (ExpressInterstitialAd)getAdCache(ExpressInterstitialManager.this).get(item.getId());
                  item.setBiddingCallback(new AdItem.BiddingCallback() {
                     @Override
                     public void onFail() {
                        reportBiddingFail(getAdCache(ExpressInterstitialManager.this), item);
                     }

                     @Override
                     public void onWin() {
                        item.onCacheReady();
                     }
                  });
                  // The SDK level becomes the item's eCPM, for example "350" becomes 350; a
                  // missing ad or empty level turns the cache success into a load failure instead.
                  if (ad1 != null && !TextUtils.isEmpty(ad1.getECPMLevel())) {
                     int ecpm = Integer.parseInt(ad1.getECPMLevel());
                     item.setEcpm(ecpm);
                  } else {
                     item.reportLoadFail("", StringDecoder.decode(new byte[]{}, 230));
                  }
               } else {
                  // Without bidding the item is ready as soon as the SDK has cached the ad.
                  item.onCacheReady();
               }

            }

            @Override
            public void onAdClick() {
                LogUtil.debugMessage(AdLogConstants.TAG, StringDecoder.decode(new byte[]{}, 88));
               item.onClicked();
            }

            @Override
            public void onAdClose() {
                LogUtil.debugMessage(AdLogConstants.TAG, StringDecryptKt.decrypt(new byte[]{}, 126));
               item.onClosed();
               item.onDismissed();
               // Loads the head of the queue and then removes it, so at most one deferred request
               // starts per close.
               if (getPendingItems(ExpressInterstitialManager.this).size() > 0) {
                  load((AdItem)getPendingItems(ExpressInterstitialManager.this).get(0));
                  getPendingItems(ExpressInterstitialManager.this).remove(0);
               }

            }

            @Override
            public void onAdFailed(int code, String message) {
                LogUtil.debugMessage(AdLogConstants.TAG, StringDecoder.decode(new byte[]{}, 234) + message);
               // Both failure callbacks evict the cached ad before reporting, so show for this
               // item takes the not-found path.
               getAdCache(ExpressInterstitialManager.this).remove(item.getId());
               item.reportLoadFail("" + code, message);
            }

            @Override
            public void onLpClosed() {
                LogUtil.debugMessage(AdLogConstants.TAG, StringDecoder.decode(new byte[]{}, 28));
            }

            @Override
            public void onNoAd(int code, String message) {
                LogUtil.debugMessage(AdLogConstants.TAG, code + StringDecryptKt.decrypt(new byte[]{}, 219) + message);
               getAdCache(ExpressInterstitialManager.this).remove(item.getId());
               item.reportLoadFail("" + code, message);
            }
         });
         // The ad is cached before load() so callbacks that look it up by item id can find it.
         this.adCache.put(item.getId(), ad);
         ad.load();
          LogUtil.debugMessage(AdLogConstants.TAG, StringDecoder.decode(new byte[]{}, 197) + item.getId());
      }

   }

   /**
    * currentItem is replaced before the lookup, so it changes even when no ad is cached.
    */
   public void show(AdItem item, ActivityHost yourActivityRef) {
      this.currentItem = item;
      ExpressInterstitialAd ad = this.adCache.get(item.getId());
      if (ad != null) {
         // Only bidding items with a non-empty level report a win, using the level scaled down as
         // the price and success true, so no loss entries are added.
         if (item.isBidding() && !TextUtils.isEmpty(ad.getECPMLevel())) {
            int winnerPrice = AdConfigFetcher.scaleDown(Integer.valueOf(ad.getECPMLevel()));
            ad.biddingSuccess(buildBidParams(StringDecryptKt.decrypt(new byte[]{}, 211), true, winnerPrice), null);
         }

         ad.show(yourActivityRef.getActivity());
      } else {
         // With no cached ad the item reports a show failure and nothing is displayed.
         item.reportFail(StringDecoder.decode(new byte[]{}, 152), StringDecryptKt.decrypt(new byte[]{}, 64));
      }

      // The entry is removed after every show attempt, so each loaded ad can be shown at most
      // once.
      this.adCache.remove(item.getId());
   }
}
