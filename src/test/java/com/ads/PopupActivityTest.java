package com.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.mxw.sjtdzt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.assetconfig.reflect.ShadowMMKV;

/** The popup page shows and closes on either of its buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class)
public class PopupActivityTest {

    @Test
    public void popupClosesOnItsButtons() {
        for (int button : new int[]{R.id.o1z, R.id.emt}) {
            PopupActivity activity = Robolectric.buildActivity(PopupActivity.class).setup().get();
            assertFalse(activity.isFinishing());
            activity.findViewById(button).performClick();
            assertTrue(activity.isFinishing());
        }
    }
}
