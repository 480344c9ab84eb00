/*
 * Loads and shows rewarded video ads through the RewardVideoAD SDK on behalf of AdItem requests,
 * holding each loaded ad in videoAds under the item's ad id. loadAd either starts a load or, when
 * a held ad already matches the item's posId, parks the item in pendingAds; one pending item is
 * loaded after an ad closes or fails to load. The listener passes load and cache events to the
 * item the ad was loaded for, and passes exposure, reward, click and close events to currentItem,
 * which showAd sets. rewardGranted is cleared on each show and decides at close whether the item
 * gets onRewardClosed or an error.
 */
package ad.nativeexpress;

import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.Toast;

import com.renbevia.device.DeviceIdentity;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;
import com.xfm.og.StringDecoder;

import java.lang.reflect.Field;
import java.util.Map;

import ad.base.controller.ActivityHost;
import ad.base.controller.AdItem;
import ad.base.controller.OverlayAdManager;
import app.assetconfig.reflect.LogUtil;
import app.util.crypto.StringDecryptKt;

import org.json.JSONException;
import org.json.JSONObject;

public class AdView extends AdBiddingReporter {
	/**
	 * Keyed by AdItem.getAdId(); an entry is put before loadAD starts and removed when the ad is
	 * shown or when a load-time error arrives.
	 */
	private final SparseArray<RewardVideoAD> videoAds = new SparseArray<>();
	/**
	 * valueAt(0) in the drain code takes the entry with the smallest ad id, not the one queued
	 * first.
	 */
	private final SparseArray<AdItem> pendingAds = new SparseArray<>();
	private boolean rewardGranted = false;
	/**
	 * Show-time callbacks from any ad go to this item rather than to the item their own ad was
	 * loaded for.
	 */
	public AdItem currentItem;

	// Returns the value of the first String field declared on the ad object.
	private String extractAdId(RewardVideoAD res) {
		try {
			Class<? extends RewardVideoAD> cls = res.getClass();
			// getDeclaredFields covers only the runtime class, not superclasses, in no set order,
			// so "first" depends on the runtime; null values fail instanceof and are skipped.
			for (Field field : cls.getDeclaredFields()) {
				field = cls.getDeclaredField(field.getName());
				field.setAccessible(true);
				Object v = field.get(res);
				if (v instanceof String) {
					return (String) v;
				}
			}
			return null;
		} catch (NoSuchFieldException e) {
			LogUtil.debugMessage(StringDecoder.decrypt(new byte[]{}, 207), StringDecoder.decrypt(new byte[]{}, 249) + e.getMessage());
			return null;
		} catch (IllegalAccessException e) {
			LogUtil.debugMessage(StringDecoder.decrypt(new byte[]{}, 95), StringDecoder.decrypt(new byte[]{}, 95) + e.getMessage());
			return null;
		}
	}

	/**
	 * Passes the whole videoAds map and the item to the inherited reportLoss.
	 */
	public void clearTimeOutAd(final AdItem data) {
		reportLoss(videoAds, data);
	}

	public void showAd(final AdItem data, final ActivityHost host) {
		LogUtil.debugMessage(StringDecoder.decrypt(new byte[]{}, 94), StringDecoder.decrypt(new byte[]{}, 114) + data.getAdId());
		rewardGranted = false;
		currentItem = data;
		RewardVideoAD ad = videoAds.get(data.getAdId());
		// The else branch tests the same conditions in the same order, so the message names the
		// first one that failed: missing ad, already shown, no host, then no activity.
		if (ad != null && !ad.hasShown() && host != null && host.getActivity() != null) {
			reportWin(videoAds, data);
			// Removing the entry before showAD means a second showAd for the same id finds null
			// and reports an error instead of showing again.
			videoAds.remove(currentItem.getAdId());
			ad.showAD(host.getActivity());
		} else {
			data.onError("", ad == null ? StringDecryptKt.decrypt2(new byte[]{}, 40) : (ad.hasShown() ? StringDecoder.decrypt(new byte[]{}, 154)
					: (host == null ? StringDecryptKt.decrypt2(new byte[]{}, 11) : (host.getActivity() == null ? StringDecryptKt.decrypt2(new byte[]{}, 39) : StringDecoder
					.decrypt(new byte[]{}, 193)))));
		}
	}

	public void loadAd(AdItem data) {
		LogUtil.debugMessage(StringDecoder.decrypt(new byte[]{}, 101), StringDecoder.decrypt(new byte[]{}, 84) + data.getAdId());
		// Counts held ads whose extracted string equals the new item's posId.
		int c = 0;
		// With nothing held, the item is loaded at once.
		if (videoAds.size() >= 1) {
			for (int p = 0; p < videoAds.size(); p++) {
				RewardVideoAD ad = videoAds.valueAt(p);
				if (data.getPosId().equals(extractAdId(ad))) {
					LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 209), StringDecoder.decrypt(new byte[]{}, 62));
					c++;
					// Putting under the same key on each match only overwrites, so the item is
					// queued once however many ads match.
					pendingAds.put(data.getAdId(), data);
				}
			}
			if (c == 0) {
				LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 216), StringDecryptKt.decrypt2(new byte[]{}, 44));
			} else {
				// No new load is started; the item waits until another ad closes or fails.
				return;
			}
		}
		loadVideoAd(data);
	}

	private void loadVideoAd(final AdItem data) {
		if (data != null) {
			data.prepare();
		}
		final RewardVideoAD res = new RewardVideoAD(OverlayAdManager.getInstance6().getApplication(), data.getPosId(), new RewardVideoADListener() {
			@Override
			public void onADLoad() {
				LogUtil.debugMessage(StringDecoder.decrypt(new byte[]{}, 254), StringDecoder.decrypt(new byte[]{}, 134) + data.getAdId());
				// The listener is built inside the constructor call before res is assigned, so the
				// ad is looked up by id; a removed entry yields null and leads to onLoadFailed.
				RewardVideoAD ad = videoAds.get(data.getAdId());
				if (ad != null && ad.getExtraInfo() != null && !TextUtils.isEmpty((String) ad.getExtraInfo().get(StringDecryptKt.decrypt2(new byte[]{}, 63)))) {
					data.setExtraParam(StringDecoder.decrypt(new byte[]{}, 59), (String) ad.getExtraInfo().get(StringDecryptKt.decrypt2(new byte[]{}, 18)));
				}
				data.onLoaded();
				if (ad != null) {
					String apkInfoUrl = ad.getApkInfoUrl();
					LogUtil.debugTrace(StringDecoder.decrypt(new byte[]{}, 45), StringDecoder.decrypt(new byte[]{}, 129) + apkInfoUrl);
					// Bidding items record the SDK's eCPM and fixed-price items their configured
					// price, both converted to strings.
					if (data.isBidding()) {
						ReportCache.addRecord(data, apkInfoUrl, ad.getECPM() + "");
					} else {
						ReportCache.addRecord(data, apkInfoUrl, data.getPrice() + "");
					}
				} else {
					data.onLoadFailed("", StringDecoder.decrypt(new byte[]{}, 103));
				}
			}

			@Override
			public void onVideoCached() {
				LogUtil.debugMessage(StringDecoder.decrypt(new byte[]{}, 183), StringDecryptKt.decrypt2(new byte[]{}, 183) + data.getAdId());
				RewardVideoAD ad = videoAds.get(data.getAdId());
				// Fixed-price items become ready as soon as the video is cached; bidding items
				// first register a callback so that winning calls onBidReady and losing calls
				// reportLoss.
				if (data.isBidding()) {
					if (ad == null) {
						data.onLoadFailed("", StringDecoder.decrypt(new byte[]{}, 104));
					} else {
						data.setBiddingCallback(new AdItem.BiddingCallback() {
							@Override
							public void onWin() {
								LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 220), StringDecoder.decrypt(new byte[]{}, 252));
								data.onBidReady();
							}

							@Override
							public void onFail() {
								LogUtil.debugTrace(StringDecoder.decrypt(new byte[]{}, 36), StringDecryptKt.decrypt2(new byte[]{}, 186));
								reportLoss(videoAds, data);
							}
						});
						// An eCPM of -1 is treated as no price and fails the load instead of
						// bidding.
						if (ad.getECPM() == -1) {
							data.onLoadFailed("", StringDecryptKt.decrypt2(new byte[]{}, 240));
						} else {
							data.reportBidPrice(ad.getECPM());
						}
					}
				} else {
					data.onBidReady();
				}
			}

			@Override
			public void onADShow() {
				LogUtil.debugMessage(StringDecoder.decrypt(new byte[]{}, 37), StringDecryptKt.decrypt2(new byte[]{}, 203) + data.getAdId());
			}

			@Override
			public void onADExpose() {
				LogUtil.debugMessage(StringDecoder.decrypt(new byte[]{}, 235), StringDecryptKt.decrypt2(new byte[]{}, 52) + currentItem.getAdId());
				if (currentItem != null) {
					currentItem.onExposed();
					ReportCache.flushRecords(currentItem);
				}
			}

			@Override
			public void onReward(Map<String, Object> map) {
				// Reward from this callback, onVideoComplete or a matching error message all count
				// when onADClose decides the outcome.
				rewardGranted = true;
				LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 108), StringDecryptKt.decrypt2(new byte[]{}, 52) + map.toString() + StringDecryptKt.decrypt2(new byte[]{}, 173) + currentItem.getAdId());
				if (currentItem != null) {
					currentItem.onReward();
				}
			}

			@Override
			public void onVideoComplete() {
				LogUtil.debugMessage(StringDecoder.decrypt(new byte[]{}, 4), StringDecryptKt.decrypt2(new byte[]{}, 47) + currentItem.getAdId());
				rewardGranted = true;
			}

			@Override
			public void onADClick() {
				LogUtil.debugMessage(StringDecoder.decrypt(new byte[]{}, 33), StringDecryptKt.decrypt2(new byte[]{}, 54));
				if (currentItem != null) {
					currentItem.onClick();
				}
			}

			@Override
			public void onADClose() {
				LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 146), StringDecryptKt.decrypt2(new byte[]{}, 64) + currentItem.getAdId() + StringDecryptKt.decrypt2(new byte[]{}, 97) + rewardGranted);
				// Without a reward the item gets onError and a toast is shown; onClosed follows in
				// both cases.
				if (rewardGranted) {
					if (currentItem != null) {
						currentItem.onRewardClosed();
					}
				} else {
					if (currentItem != null) {
						currentItem.onError("", StringDecoder.decrypt(new byte[]{}, 250));
					}
					Toast.makeText(OverlayAdManager.getInstance6().getApplication(), StringDecryptKt.decrypt2(new byte[]{}, 61), Toast.LENGTH_SHORT).show();
				}
				if (currentItem != null) {
					currentItem.onClosed();
				}
				// Load the next queued item, if any
				if (pendingAds.size() > 0) {
					AdItem nd = pendingAds.valueAt(0);
					pendingAds.remove(nd.getAdId());
					loadAd(nd);
				}
			}

			@Override
			public void onError(AdError error) {
				LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 177), StringDecoder.decrypt(new byte[]{}, 54) + error.getErrorMsg());
				// Codes 4014 and 4015, or an item already pending or showing, are handled as
				// show-time errors; anything else is a load failure that drops the ad and moves on
				// to the next pending item.
				if (error.getErrorCode() == 4015 || error.getErrorCode() == 4014 || data.getState() == AdItem.STATE_PENDING || data.getState() == AdItem.STATE_SHOWING) {
					// An error message containing the given text is counted as a granted reward
					// instead of being reported.
					if (error.getErrorMsg().contains(StringDecoder.decrypt(new byte[]{}, 51))) {
						rewardGranted = true;
					} else {
						if (currentItem != null) {
							currentItem.onError(String.valueOf(error.getErrorCode()), error.getErrorMsg());
						}
					}
				} else {
					data.onLoadFailed(String.valueOf(error.getErrorCode()), error.getErrorMsg());
					videoAds.remove(data.getAdId());
					if (pendingAds.size() > 0) {
						AdItem nd = pendingAds.valueAt(0);
						pendingAds.remove(nd.getAdId());
						loadAd(nd);
					}
				}
			}
		});
		// A JSONException is only printed, so the custom data may hold fewer keys than intended.
		JSONObject obj = new JSONObject();
		try {
			obj.put(StringDecryptKt.decrypt2(new byte[]{}, 170), data.getRewardUserId());
			obj.put(StringDecoder.decrypt(new byte[]{}, 58), data.getRewardExtra());
		} catch (JSONException e) {
			e.printStackTrace();
		}
        // Any Throwable while building the options is caught and logged, so the load still goes
        // ahead without verification options.
        try {
            res.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder().setUserId(DeviceIdentity.getCachedSecondaryId()).setCustomData(obj.toString()).build());
        } catch (Throwable e) {
            LogUtil.debugLog(StringDecryptKt.decrypt2(new byte[]{}, 190), StringDecryptKt.decrypt2(new byte[]{}, 116));
        }
        LogUtil.debugMessage(StringDecoder.decrypt(new byte[]{}, 139), StringDecryptKt.decrypt2(new byte[]{}, 50) + data.getAdId());
		// Storing the ad before loadAD lets the callbacks find it by id.
		videoAds.put(data.getAdId(), res);
		res.loadAD();
	}
}
