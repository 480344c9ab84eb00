package com.weltetec.clx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.assetconfig.reflect.ShadowMMKV;

/** HostActivity is the launcher: it shows the progress page and hands the widget's launch on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class)
public class HostActivityTest {

    @Test
    public void launcherShowsTheProgressPageAndHandsAWidgetLaunchOn() {
        Application app = ApplicationProvider.getApplicationContext();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launcher);
        assertEquals(HostActivity.class.getName(), launcher.getComponent().getClassName());

        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class, launcher).setup();
        HostActivity activity = controller.get();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertNotNull(shown);

        Intent widget = new Intent(app, HostActivity.class)
                .putExtra("launchType", "widget_launch")
                .putExtra("showType", "homepage");
        controller.newIntent(widget);
        assertEquals("widget_launch", activity.getIntent().getStringExtra("launchType"));
        assertEquals("homepage", activity.getIntent().getStringExtra("showType"));
    }

    @Test
    public void startsFromAnIntentWithoutCategories() {
        // the awaited action is a hidden string, which decodes to ""
        HostActivity activity = Robolectric.buildActivity(HostActivity.class, new Intent("")).setup().get();
        assertNotNull(activity.getSupportFragmentManager().findFragmentById(android.R.id.content));
    }
}
