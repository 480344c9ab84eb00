package com.lanravex.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.mxw.sjtdzt.R;
import com.weltetec.clx.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

import app.assetconfig.reflect.ShadowMMKV;

/** The red-pack widget updates its picture and a click on it opens the launcher as a widget launch. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class)
public class RedPackWidgetTest {

    @Test
    public void updateShowsThePictureAndAClickOpensTheLauncher() {
        Application app = ApplicationProvider.getApplicationContext();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int widgetId = widgets.createWidget(RedPackWidget.class, R.layout.vqf);

        View widget = widgets.getViewFor(widgetId);
        View picture = widget.findViewById(R.id.c40);
        assertNotNull(picture);
        picture.performClick();

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(HostActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("widget_launch", opened.getStringExtra("launchType"));
        assertEquals("homepage", opened.getStringExtra("showType"));
    }
}
