package app.core.message;

import android.content.Context;

/** Holder of the dp and pixel conversions ({@link app.ui.toast.DensityUtil}). */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return app.ui.toast.DensityUtil.dpToPx(context, dp);
    }

    public static final class DensityUtil {
        private DensityUtil() {
        }

        public static int dpToPx(Context context, float dp) {
            return app.ui.toast.DensityUtil.dpToPx(context, dp);
        }

        public static int pxToDp(Context context, float px) {
            return app.ui.toast.DensityUtil.pxToDp(context, px);
        }

        public static int px2dp(Context context, float px) {
            return app.ui.toast.DensityUtil.px2dp(context, px);
        }
    }
}
