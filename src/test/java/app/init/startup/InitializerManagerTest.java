package app.init.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.logging.config.DefaultLogger;
import app.logging.config.LoggerWrapper;
import com.welraren.app.DeviceStandIns;

/** At start-up the listed module initializers are loaded, sorted highest priority first, and run. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InitializerManagerTest extends DeviceStandIns {

    @SuppressWarnings("unchecked")
    private static List<AppInitializer> loaded(InitializerManager manager) throws Exception {
        Field field = InitializerManager.class.getDeclaredField("initializers");
        field.setAccessible(true);
        return (List<AppInitializer>) field.get(manager);
    }

    @Test
    public void runsTheListedInitializersInPriorityOrder() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        InitializerManager manager = InitializerManager.getInstance();
        manager.dispatchInit(app, app, app.getPackageName());
        manager.dispatchProcessStart(app);

        List<AppInitializer> initializers = loaded(manager);
        List<String> names = new ArrayList<>();
        for (AppInitializer initializer : initializers) {
            names.add(initializer.getClass().getName());
        }
        assertTrue(names.contains("com.entry.startup.AppStartup"));
        assertTrue(names.contains("com.lanravex.ads.ServiceInitializer"));
        assertTrue(names.contains("com.sdk.SdkServiceInitializer"));
        // the object ModuleInitializer is listed but is no module initializer
        assertFalse(names.contains("app.init.ModuleInitializer"));
        for (int i = 1; i < initializers.size(); i++) {
            assertTrue(initializers.get(i - 1).getPriority() >= initializers.get(i).getPriority());
        }
        assertEquals(StartupPriority.Service.priority(), initializers.get(0).getPriority());

        // ServiceInitializer ran: the log wrapper hands the app's log events to its delegate
        assertTrue(LoggerWrapper.getInstance().getValue() instanceof DefaultLogger);
    }
}
