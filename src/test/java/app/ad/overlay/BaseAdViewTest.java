package app.ad.overlay;

import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ads.nativead.view.NativeAdData;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseAdViewTest {

    @Test
    public void anAdWithNoImageAndNoRequestIsBuiltButNotShown() {
        Context context = ApplicationProvider.getApplicationContext();
        // no image address, no bitmap, no media view, and no request to report the missing image to
        BaseAdView view = new BaseAdView(context, new NativeAdData(context, null)) {
            @Override
            public String getAdType() {
                return "";
            }

            @Override
            public void initViews() {
            }

            @Override
            public void setImageViewParams(Bitmap bitmap) {
            }

            @Override
            public void setMediaViewParams(View mediaView) {
            }
        };
        assertFalse(view.closed);
    }
}
