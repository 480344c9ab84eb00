package com.kwad.library.solder.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.kwad.library.solder.lib.core.PluginEnvironment;
import com.kwad.library.solder.lib.core.PluginInfo;
import com.kwad.library.solder.lib.core.PluginStore;
import com.kwad.library.solder.lib.core.PluginTask;
import com.kwad.library.solder.lib.ext.UpdateListener;
import com.kwad.library.solder.lib.update.PluginSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PluginInstallerTest {
    @Test
    public void assetPluginThatFailsToCopyIsNotReportedUpdated() {
        Context context = ApplicationProvider.getApplicationContext();
        File target = new File(context.getFilesDir(), "plugin.apk");
        Object[] parts = new Object[3];
        Class<?>[] types = {PluginEnvironment.class, PluginStore.class, UpdateListener.class};
        for (int i = 0; i < types.length; i++) {
            parts[i] = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{types[i]}, (proxy, method, args) -> {
                switch (method.getName()) {
                    case "getStore": return parts[1];
                    case "getListener": return parts[2];
                    case "getPluginFile": return target;
                    default: return null;
                }
            });
        }
        PluginSource source = new PluginSource();
        source.pluginId = "tk";
        source.builtIn = true;
        source.downloadUrl = "missing.apk";
        PluginTask task = new PluginTask(source) {
            @Override
            public PluginInfo createPlugin(String pluginUrl) {
                return null;
            }
        };
        task.setEnvironment((PluginEnvironment) parts[0]);

        assertFalse(new PluginInstaller(context).update(task));
        assertEquals(1, task.getState());
    }
}
