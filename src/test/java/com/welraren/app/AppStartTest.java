package com.welraren.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import app.cache.flags.SdkManager;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as the device would (with its stand-ins, DeviceStandIns): the Application from the manifest, then the launcher activity
 * through create, start and resume, then whatever it opens next. Prints the view tree of the screen it
 * ends on and saves a screenshot to target/app-start.png. The README's start command runs this test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppStartTest extends DeviceStandIns {

    @Test
    public void startsFromTheLauncherToTheTabbedHome() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        assertTrue(app instanceof AppApplication);
        // the main process's set-up ran: the SDKs are initialised for this app
        assertEquals(app.getPackageName(), SdkManager.instance.getPackageName());

        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        assertEquals(1, launchers.size());
        main.setClassName(app, launchers.get(0).activityInfo.name);

        Activity activity = Robolectric.buildActivity(
                Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class), main).setup().get();
        Activity shown = followStarts(activity);

        View root = shown.getWindow().getDecorView();
        StringBuilder tree = new StringBuilder();
        dump(root, 0, tree);
        System.out.println("Screen: " + shown.getClass().getName() + "\n" + tree);
        saveScreenshot(root, new File("target/app-start.png"));

        // the tabbed home: one tab for each of the six tab services
        assertEquals("com.extras.main.ExtraMainActivity", shown.getClass().getName());
        com.google.android.material.tabs.TabLayout tabs = shown.findViewById(com.mxw.sjtdzt.R.id.tab_layout);
        assertNotNull(tabs);
        assertEquals(6, tabs.getTabCount());
    }

    /** The start initialises the info source that the module initializers install (not the fallback): it answers with the device's id. */
    @Test
    public void theInstalledInfoSourceIsInitialised() {
        assertEquals(com.renbevia.device.DeviceIdentity.getHashedDeviceId(), app.sdk.core.base.appinfo.AppInfoHolder.getInstance().getImplementation().getUdid());
    }

    /** Runs the looper and follows each activity that the screen starts, as the system would. */
    private static Activity followStarts(Activity activity) {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS);
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                return activity;
            }
            try {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(type, next).setup().get();
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
        return activity;
    }

    private static void dump(View view, int depth, StringBuilder out) {
        for (int i = 0; i < depth; i++) {
            out.append("  ");
        }
        out.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" id=").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                out.append(" id=").append(view.getId());
            }
        }
        if (view instanceof TextView) {
            out.append(" text=\"").append(((TextView) view).getText()).append('"');
        }
        out.append(view.getVisibility() == View.VISIBLE ? " visible" : view.getVisibility() == View.GONE ? " gone" : " invisible");
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), depth + 1, out);
            }
        }
    }

    private static void saveScreenshot(View root, File file) throws Exception {
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
