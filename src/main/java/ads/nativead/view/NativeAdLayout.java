/*
 * A deprecated FrameLayout whose renderView and closeAd have empty bodies. Its private viewBinder
 * is never assigned in this class, so getViewBinder returns null. Its only working behaviour is
 * colouring its own background and storing a close listener.
 */
package ads.nativead.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

@Deprecated
public class NativeAdLayout extends FrameLayout {

    private CloseListener closeListener;
    private ViewBinder viewBinder;
    private View rootView;

    public NativeAdLayout(Context context) {
        super(context, null);
        // rootView is this layout itself, so setRootViewBg colours this view.
        rootView = this;
    }


    public void renderView(NativeAdData adData, int adPosition, int pageSource) {
    }

    @Deprecated
    public void setClickCloseListener(CloseListener listener) {
        closeListener = listener;
    }

    public void closeAd() {
    }

    public ViewBinder getViewBinder() {
        return viewBinder;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public void setRootViewBg(int color) {
        rootView.setBackgroundColor(color);
    }

    public interface CloseListener {
        void onClose();
    }

}
