package app.config.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mxw.sjtdzt.R;
import com.welraren.app.DeviceStandIns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** From the app's start, with its device stand-ins (the native online-config reader: no value configured). */
@RunWith(RobolectricTestRunner.class)
public class PromoBannerTest extends DeviceStandIns {

    /** The banner that the splash screens show, with its info rows (which its config, under a hidden key, turns on) at its foot. */
    @Test
    public void bannerShowsWithItsInfoRowsAtItsFoot() {
        PromoBanner.getInstance().setShowSplash(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View banner = PromoBanner.getInstance().createSimpleView(activity, false);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(banner);
        shadowOf(Looper.getMainLooper()).idle();

        LinearLayout rows = banner.findViewById(R.id.m37);
        assertTrue(rows.getChildCount() > 0);
        assertEquals(View.VISIBLE, rows.getVisibility());
        assertEquals(banner.getHeight() - rows.getBottom(), ((ViewGroup.MarginLayoutParams) rows.getLayoutParams()).bottomMargin);
        assertTrue(banner.findViewById(R.id.et5).getHeight() > 0);
    }
}
