package com.lanravex.ads;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.assetconfig.reflect.ShadowMMKV;
import app.router.api.core.launcher.RouteBuilder;

/**
 * A deep link is taken apart into /<target>/<id>; a link whose target is no RouteTarget opens nothing and the link page
 * finishes. (The path separator is a hidden string, which decodes to "", so every link ends here.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class)
public class DeepLinkActivityTest {

    @Test
    public void linkWithoutAKnownTargetFinishesWithoutOpening() {
        Application app = ApplicationProvider.getApplicationContext();
        RouteBuilder.build(app);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("sjtdzt://open/weather/42?from=test"));
        DeepLinkActivity activity = Robolectric.buildActivity(DeepLinkActivity.class, link).setup().get();

        assertTrue(activity.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
