package app.init.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.core.component.CoreComponent;
import app.daily.reset.worker.DailyResetWorker;
import app.logging.config.DefaultLogger;
import app.logging.config.LoggerWrapper;
import app.push.core.PushService;
import app.push.core.PushServiceImpl;
import app.push.core.StatusInfo2;
import app.startup.init.AppHolder;
import cn.jpush.android.scenarios.api.JScenarios;
import com.welraren.app.DeviceStandIns;

/** At start-up the listed module initializers are loaded, sorted highest priority first, and run: push and the daily worker start. */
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
        // as the app's delegate does before the initializers run: the application held in its component, WorkManager initialised
        AppHolder.INSTANCE.setApp((CoreComponent) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {CoreComponent.class},
                (proxy, method, args) -> "getApplication".equals(method.getName()) ? app : null));
        WorkManager.initialize(app, new Configuration.Builder().build());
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

        // SdkServiceInitializer started push: a registration id, and fence events reach a registered listener
        PushServiceImpl push = PushService.getInstance();
        assertFalse(((StatusInfo2) ((List<?>) push.getStatusInfo()).get(0)).getRegistrationId().isEmpty());
        List<String> events = new ArrayList<>();
        push.addListener((tag, fenceName) -> events.add(tag));
        JScenarios.getCallBack().onScenarios(app, new JScenarios.JCallBack.Scenarios(), 0, "entered");
        assertEquals(1, events.size());

        // ForegroundInitializer enqueued the daily active-day worker
        List<WorkInfo> daily = new ArrayList<>();
        for (int i = 0; i < 100 && daily.isEmpty(); i++) {
            Thread.sleep(50);
            daily = WorkManager.getInstance(app).getWorkInfosForUniqueWork(DailyResetWorker.Companion.getWorkName()).get();
        }
        assertEquals(1, daily.size());
    }
}
