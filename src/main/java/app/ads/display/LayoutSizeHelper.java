/*
 * Tracks the ad container width in dp and offers a hash comparison helper. observeWidth measures a
 * view once after layout, then stores the width in the static adWidth and in preferences.
 * loadAdWidth reads the stored value back, keeping the current adWidth when nothing is stored.
 * isSpecialValue hashes its input and compares it against two stored hash strings.
 */
package app.ads.display;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import com.xfm.og.StringDecoder;

import ad.base.controller.OverlayAdManager;
import app.assetconfig.reflect.HashUtils;
import app.assetconfig.reflect.PreferenceHelper;
import app.ui.toast.DensityUtil;
import app.util.crypto.StringDecryptKt;

/**
 * 记录和读取广告窗口宽度的辅助方法
 *
 */
public class LayoutSizeHelper {

    // 广告窗口的宽度，默认值是 320
    public static int adWidth = 320;

    public static void observeWidth(final View view) {
        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on the first callback, so the width is measured
                // once; otherwise it would run on every layout pass.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width = view.getWidth();
                // Pixel width is converted to dp by DensityUtil against the current activity.
                int theWidth = DensityUtil.pxToDp(
                        OverlayAdManager.getInstance6().getCurrentActivity(), width);
                adWidth = theWidth;
                PreferenceHelper.putIntValue(StringDecoder.decode(new byte[]{}, 16),
                        StringDecryptKt.decrypt(new byte[]{}, 60), theWidth);
            }
        });
    }

    // 用于比对的哈希值
    private static String defaultKey = "";
    private static String fallbackValue = "";

    public static boolean isSpecialValue(String bundle) {
        // Null or empty input returns false without hashing.
        if (TextUtils.isEmpty(bundle)) return false;
        String packMd5 = HashUtils.hashFixedAlgorithm(bundle);
        return defaultKey.equals(packMd5) || fallbackValue.equals(packMd5);
    }

    public static int loadAdWidth() {
        int adLayoutWidth = PreferenceHelper.getIntValue(StringDecryptKt.decrypt(new byte[]{}, 192),
                StringDecoder.decode(new byte[]{}, 44), 0);
        // A stored 0 is treated as unset, so adWidth stays at 320 unless observeWidth or an
        // earlier load changed it.
        if (adLayoutWidth != 0) {
            adWidth = adLayoutWidth;
        }
        return adWidth;
    }

}
