/*
 * Loads and displays unified banner ads for AdItems, with separate paths for bidding and
 * non-bidding items. For a bidding item, loadAd creates and loads the banner first, and its
 * listener reports the SDK's ECPM and installs win and loss callbacks. showAd then reports the win
 * and mounts the already cached view. For a non-bidding item, loadAd only calls handleWin, and
 * showAd loads the banner and mounts it in one step. bannerViews holds loaded views by item id
 * until they are mounted, and layoutContainers holds the mounted wrappers until closeAd removes
 * them.
 */
package ad.nativeexpress;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;

import com.mxw.sjtdzt.R;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.xfm.og.StringDecoder;

import app.assetconfig.reflect.LogUtil;
import app.config.xml.PromoBanner;
import app.core.message.DensityUtils;
import app.ui.toast.DeviceUtils;
import app.util.crypto.StringDecryptKt;
import ad.base.controller.ActivityHost;
import ad.base.controller.AdItem;
import ad.base.controller.OverlayAdManager;

public class BannerAdManager extends AdBiddingReporter {
    /**
     * Holds the most recently created banner view, which getBannerView returns.
     */
    private UnifiedBannerView bannerView;
    /**
     * Holds the white wrapper shown for each item id, until closeAd removes it.
     */
    private final SparseArray<FrameLayout> layoutContainers = new SparseArray<>();
    /**
     * Holds loaded banner views by item id. showAd removes an entry once its view is mounted, so
     * closeAd only destroys views that were still cached.
     */
    private final SparseArray<UnifiedBannerView> bannerViews = new SparseArray<>();

    /**
     * Sizes the banner at a 320:50 aspect from the screen width. For a 1080-pixel width with dimen
     * size 0, this gives 540 by round(1080/6.4/2)=84; for any other setting it gives 1080 by
     * round(168.75)=169.
     */
    private LayoutParams createLayoutParams(Activity app) {
        Point size = new Point();
        app.getWindowManager().getDefaultDisplay().getSize(size);
        LayoutParams params = PromoBanner.getInstance().getDimenSize() == 0 ? new LayoutParams(size.x / 2,  Math.round(size.x / (320 / 50f) / 2)) : new LayoutParams(size.x,  Math.round(size.x / (320 / 50f)));
        params.gravity = Gravity.CENTER;
        return params;
    }

    public static UnifiedBannerView getBannerView(BannerAdManager manager) {
        return manager.bannerView;
    }

    public static SparseArray getBannerViewCache(BannerAdManager manager) {
        return manager.bannerViews;
    }

    private void loadBanner(final AdItem item) {
        // A one-element array lets the anonymous listener reach the view, because the same
        // constructor call both creates the view and takes the listener.
        final UnifiedBannerView[] itemView = new UnifiedBannerView[1];
        bannerView = itemView[0] = new UnifiedBannerView(OverlayAdManager.getInstance6().getCurrentActivity(), item.getPosId(), new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError e) {
                // Non-bidding failures go to setError, while bidding failures go to setBidError.
                if (!item.isBidding()) {
                    LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 129), StringDecoder.decode(new byte[]{}, 6) + e.getErrorCode() + StringDecryptKt.decrypt2(new byte[]{}, 213) + e.getErrorMsg());
                    item.setError(String.valueOf(e.getErrorCode()), e.getErrorMsg());
                } else {
                    LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 172), StringDecryptKt.decrypt2(new byte[]{}, 159) + item.getLabel() + e.getErrorCode() + StringDecryptKt.decrypt2(new byte[]{}, 53) + e.getErrorMsg());
                    item.setBidError(String.valueOf(e.getErrorCode()), e.getErrorMsg());
                }
            }

            @Override
            public void onADReceive() {
                LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 229), StringDecryptKt.decrypt2(new byte[]{}, 25));
                String apkUrl = itemView[0].getApkInfoUrl();
                // A record is added only when the extra info holds a non-empty value under the
                // key. Non-bidding items are recorded with their own price, and bidding items are
                // recorded below with the SDK's ECPM.
                if (itemView[0] != null && itemView[0].getExtraInfo() != null && !TextUtils.isEmpty((String) itemView[0].getExtraInfo().get(StringDecryptKt.decrypt2(new byte[]{}, 231)))) {
                    item.putExtra(StringDecoder.decode(new byte[]{}, 28), (String) itemView[0].getExtraInfo().get(StringDecoder.decode(new byte[]{}, 191)));
                    LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 54), StringDecoder.decode(new byte[]{}, 193) + apkUrl);
                    if (!item.isBidding()) {
                        ReportCache.addRecord(item, apkUrl, "" + item.getPrice());
                    }
                }

                if (item.isBidding()) {
                    // The view was cached under this id right after construction, so a null here
                    // means its entry was already removed.
                    UnifiedBannerView banner = (UnifiedBannerView) getBannerViewCache(BannerAdManager.this).get(item.getId());
                    if (banner == null) {
                        item.setBidError("", StringDecoder.decode(new byte[]{}, 98));
                    } else {
                        ReportCache.addRecord(item, apkUrl, banner.getECPM() + "");
                        item.setBiddingCallback(new AdItem.BiddingCallback() {
                            @Override
                            public void onWin() {
                                LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 51), StringDecryptKt.decrypt2(new byte[]{}, 208));
                                item.handleWin();
                            }

                            @Override
                            public void onFail() {
                                LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 63), StringDecryptKt.decrypt2(new byte[]{}, 150));
                                // On a lost bid, reportLoss receives the whole cache together with
                                // the item.
                                BannerAdManager.this.reportLoss(BannerAdManager.getBannerViewCache(BannerAdManager.this), item);
                            }
                        });
                        // An ECPM of -1 is treated as a failed bid; any other value becomes the
                        // item's ECPM.
                        if (banner.getECPM() != -1) {
                            item.setEcpm(banner.getECPM());
                        } else {
                            item.setBidError("", StringDecryptKt.decrypt2(new byte[]{}, 252));
                        }
                    }
                }
            }

            @Override
            public void onADExposure() {
                LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 123), StringDecryptKt.decrypt2(new byte[]{}, 171) + item.getId());
                // Exposure is reported first, then the cached report records for this item are
                // flushed, and then the item is marked exposed.
                item.reportExposure();
                ReportCache.flushRecords(item);
                item.markExposed();
            }

            @Override
            public void onADClosed() {
                LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 6), StringDecoder.decode(new byte[]{}, 231));
                // A close from the SDK takes the same teardown path as a manual close.
                closeAd(item);
            }

            @Override
            public void onADClicked() {
                LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 165), StringDecryptKt.decrypt2(new byte[]{}, 65));
                item.reportClick();
            }

            @Override
            public void onADLeftApplication() {

            }
        });
        // The view is cached before loadAD so that onADReceive can find it by item id.
        bannerViews.put(item.getId(), bannerView);
        // Sets the refresh interval to 0 before loading.
        bannerView.setRefresh(0);
        bannerView.loadAD();
    }


    public void clearTimeOutAd(AdItem item) {
        // A bid that timed out is reported as a loss against the cache.
        reportLoss(bannerViews, item);
    }

    //展示横幅广告
    public void showAd(AdItem item, ActivityHost activity) {
        // Without a host or an activity, the item gets an error and nothing is loaded or shown.
        if (activity == null || activity.getActivity() == null) {
            item.setError("", StringDecryptKt.decrypt2(new byte[]{}, 221));
            LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 6), StringDecryptKt.decrypt2(new byte[]{}, 246));
            return;
        }
        // Non-bidding items are loaded here and cached. Bidding items were already loaded by
        // loadAd, so only the win is reported.
        if (!item.isBidding()) {
            loadBanner(item);
        } else {
            reportWin(bannerViews, item);
        }
        FrameLayout bannerContent = new FrameLayout(activity.getActivity());
        bannerContent.setBackgroundColor(Color.WHITE);
        bannerContent.setId(R.id.c8w);
        // Takes the view from the cache. A bidding item that loadAd never loaded has no entry
        // here.
        bannerContent.addView(bannerViews.get(item.getId()), createLayoutParams(activity.getActivity()));
        int adHeight50 = DensityUtils.dpToPx(OverlayAdManager.getInstance6().getApplication(), 50);
        LayoutParams adParams = new LayoutParams(-1, adHeight50);
        adParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

        activity.showMessage(bannerContent, StringDecoder.decode(new byte[]{}, 112));
        // Once the view is mounted, its cache entry gives way to the container, which closeAd uses
        // to detach it.
        bannerViews.remove(item.getId());
        layoutContainers.put(item.getId(), bannerContent);
    }

    //关闭自身控件并释放资源
    public void closeAd(AdItem item) {
        // Detaches and forgets the container, destroys any view still cached for this id, and then
        // releases the item.
        DeviceUtils.removeFromParent(layoutContainers.get(item.getId()));
        layoutContainers.remove(item.getId());
        if (bannerViews.get(item.getId()) != null) {
            bannerViews.get(item.getId()).destroy();
        }
        item.release();
    }

    //广告刷新
    public void loadAd(AdItem item) {

        // Bidding items start loading now. Non-bidding items go straight to handleWin, and their
        // loading waits for showAd.
        if (item.isBidding()) {
            loadBanner(item);
        } else {
            item.handleWin();
        }
    }


}
