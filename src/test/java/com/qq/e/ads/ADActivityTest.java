package com.qq.e.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import androidx.test.core.app.ApplicationProvider;
import app.util.crypto.StringDecryptKt;
import com.qq.e.comm.managers.GDTAdSdk;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ADActivityTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void startsAndHandsItsIntentOnToTheDelegate() {
        GDTAdSdk.initWithoutStart(context, "1101");
        Intent intent = new Intent(context, ADActivity.class)
                .putExtra(StringDecryptKt.decrypt2(new byte[]{}, 21), "page")
                .putExtra(StringDecryptKt.decrypt2(new byte[]{}, 153), "1");

        ADActivity activity = Robolectric.buildActivity(ADActivity.class, intent).setup().get();

        assertNotNull(activity.delegate);
        assertFalse(activity.isFinishing());
        assertEquals(1, activity.container.getChildCount());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void finishesWithoutADelegateName() {
        GDTAdSdk.initWithoutStart(context, "1101");
        ADActivity activity = Robolectric.buildActivity(ADActivity.class,
                new Intent(context, ADActivity.class)).create().get();

        assertNull(activity.delegate);
        assertTrue(activity.isFinishing());
    }
}
