package com.kwad.library.solder.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.kwad.library.solder.lib.ext.PluginError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FilePluginLoaderTest {
    @Test
    public void loadsALocalPluginFileAndRefusesAMissingOne() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        File plugin = new File(context.getFilesDir(), "plugin.apk");
        plugin.getParentFile().mkdirs();
        plugin.createNewFile();
        new FilePluginLoader("tk").load(context, plugin.getAbsolutePath());

        try {
            new FilePluginLoader("tk").load(context, new File(context.getFilesDir(), "missing.apk").getAbsolutePath());
            fail("a missing plug-in file must not load");
        } catch (PluginError.LoadError e) {
            assertEquals(4001, e.getCode());
        }
    }
}
