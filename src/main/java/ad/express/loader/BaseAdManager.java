/*
 * Builds the parameter maps reported back to the ad SDK's bidding API and settles a bid as lost
 * for whichever SDK ad object is cached under an item's id. Subclasses keep a SparseArray of SDK
 * ads keyed by item id and pass it to reportBiddingFail, which looks the ad up, reports the loss
 * with a map from buildBidParams, and then drops the entry. Keys and some values come from
 * decoding calls and are used here only as opaque strings.
 */
package ad.express.loader;

import android.util.SparseArray;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.lanravex.ads.AdLogConstants;
import com.xfm.og.StringDecoder;

import java.util.LinkedHashMap;
import java.util.Random;

import ad.base.controller.AdItem;
import app.ads.display.AdConfigFetcher;
import app.assetconfig.reflect.LogUtil;
import app.util.crypto.StringDecryptKt;

public class BaseAdManager {
   /**
    * Returns an insertion-ordered map with five entries when success is true and eight when it is
    * false; winnerPrice is stored unchanged, so any scaling is the caller's job.
    */
   public static LinkedHashMap<String, Object> buildBidParams(String adType, boolean success, int winnerPrice) {
      LinkedHashMap params = new LinkedHashMap();
      // Seconds since the epoch, not milliseconds: 1700000000123 ms becomes 1700000000.
      Long timestampSec = System.currentTimeMillis() / 1000L;
      params.put(StringDecryptKt.decrypt(new byte[]{}, 72), timestampSec);
      params.put(StringDecoder.decode(new byte[]{}, 96), 3);
      // nextInt(3) yields 0, 1 or 2, so the stored value is 1, 2 or 3; it is added on success and
      // on failure alike.
      Integer lossReason = new Random().nextInt(3) + 1;
      params.put(StringDecoder.decode(new byte[]{}, 185), lossReason);
      byte typeIndex = -1;
      // The hashCode switch only narrows the candidates, and the equals check confirms the match;
      // a string that shares a hash but differs leaves typeIndex at -1.
      switch (adType.hashCode()) {
         case -1396342996:
            if (adType.equals(StringDecoder.decode(new byte[]{}, 142))) {
               typeIndex = 0;
            }
            break;
         case 112202875:
            if (adType.equals(StringDecryptKt.decrypt(new byte[]{}, 233))) {
               typeIndex = 1;
            }
            break;
         case 433879839:
            if (adType.equals(StringDecoder.decode(new byte[]{}, 84))) {
               typeIndex = 2;
            }
      }

      Integer adTypeNum;
      // The first matched type maps to 6, the second and third both map to 4, and any unmatched or
      // hash-colliding type falls back to 2.
      switch (typeIndex) {
         case 0:
            adTypeNum = 6;
            break;
         case 1:
         case 2:
            adTypeNum = 4;
            break;
         default:
            adTypeNum = 2;
      }

      // The key is produced by the same decrypt call as the string compared for typeIndex 1.
      params.put(StringDecryptKt.decrypt(new byte[]{}, 233), adTypeNum);
      params.put(StringDecryptKt.decrypt(new byte[]{}, 10), winnerPrice);
      // Only a lost bid carries these three extra entries; a win sends just the timestamp, the
      // constant, the random value, the type number and the price.
      if (!success) {
         params.put(StringDecryptKt.decrypt(new byte[]{}, 73), StringDecryptKt.decrypt(new byte[]{}, 157));
         params.put(StringDecryptKt.decrypt(new byte[]{}, 110), 1);
         params.put(StringDecryptKt.decrypt(new byte[]{}, 125), 2);
      }

      return params;
   }

   /**
    * A null item does nothing; otherwise the cached entry for the item's id is removed at the end,
    * whether or not a loss was reported.
    */
   public void reportBiddingFail(SparseArray cache, AdItem item) {
      if (item != null) {
         Object ad = cache.get(item.getId());
         // Logs the item tag with the cached ad's simple class name, or the text "null" when
         // nothing is cached.
         LogUtil.debugMessage(AdLogConstants.TAG, item.getTag() + StringDecoder.decode(new byte[]{}, 10) + (ad != null ? ad.getClass().getSimpleName() : null));
         // Non-bidding items and ids with no cached ad skip the report and go straight to removal.
         if (item.isBidding() && ad != null) {
            int winnerEcpm;
            if (ad instanceof SplashAd) {
               SplashAd ad1 = (SplashAd)ad;
               // Each branch needs getECPMLevel to be a numeric string for parseInt; the parsed
               // level is scaled up and sent as the winner price of the loss.
               winnerEcpm = AdConfigFetcher.scaleUp(Integer.parseInt(ad1.getECPMLevel()));
               ad1.biddingFail(buildBidParams(StringDecryptKt.decrypt(new byte[]{}, 90), false, winnerEcpm), null);
            } else if (ad instanceof RewardVideoAd) {
               RewardVideoAd ad2 = (RewardVideoAd)ad;
               winnerEcpm = AdConfigFetcher.scaleUp(Integer.parseInt(ad2.getECPMLevel()));
               ad2.biddingFail(buildBidParams(StringDecoder.decode(new byte[]{}, 19), false, winnerEcpm), null);
            } else if (ad instanceof NativeResponse) {
               NativeResponse ad3 = (NativeResponse)ad;
               winnerEcpm = AdConfigFetcher.scaleUp(Integer.parseInt(ad3.getECPMLevel()));
               ad3.biddingFail(buildBidParams(StringDecoder.decode(new byte[]{}, 167), false, winnerEcpm), null);
            } else if (ad instanceof ExpressInterstitialAd) {
               ExpressInterstitialAd ad4 = (ExpressInterstitialAd)ad;
               winnerEcpm = AdConfigFetcher.scaleUp(Integer.parseInt(ad4.getECPMLevel()));
               ad4.biddingFail(buildBidParams(StringDecoder.decode(new byte[]{}, 73), false, winnerEcpm), null);
            } else if (ad instanceof FullScreenVideoAd) {
               FullScreenVideoAd ad5 = (FullScreenVideoAd)ad;
               winnerEcpm = AdConfigFetcher.scaleUp(Integer.parseInt(ad5.getECPMLevel()));
               ad5.biddingFail(buildBidParams(StringDecryptKt.decrypt(new byte[]{}, 211), false, winnerEcpm), null);
            } else if (ad instanceof ExpressResponse) {
               ExpressResponse ad6 = (ExpressResponse)ad;
               winnerEcpm = AdConfigFetcher.scaleUp(Integer.parseInt(ad6.getECPMLevel()));
               ad6.biddingFail(buildBidParams(StringDecryptKt.decrypt(new byte[]{}, 65), false, winnerEcpm), null);
            } else {
                // A cached object of any other type is only logged and gets no loss report.
                LogUtil.debugLog(AdLogConstants.TAG, StringDecoder.decode(new byte[]{}, 254) + ad.getClass().getSimpleName());
            }
         }

         // Removing here means a later show or discard for the same id finds no ad.
         cache.remove(item.getId());
      }

   }
}
