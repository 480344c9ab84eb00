package app.log.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Process;
import android.util.Log;
import androidx.test.core.app.ApplicationProvider;
import app.core.component.CoreComponent;
import app.crypto.aes.ApplicationHolder;
import app.logging.core2.RemoteLogger;
import app.startup.init.AppHolder;
import com.welraren.app.DeviceStandIns;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowProcess;

/**
 * Logging to a file: LogInitializer sets up the xlog appender, hands RemoteLogger's lines to it and installs the crash handler. The xlog
 * native libraries (named by hidden strings) can't load in a JVM, so XlogSetup's constructor is shadowed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {DeviceStandIns.ShadowXlogSetup.class, DeviceStandIns.ShadowProcessKill.class},
        instrumentedPackages = "app.log.init.XlogSetup")
public class LogInitializerTest {

    private static String readLogs(File dir) throws Exception {
        File[] files = dir.listFiles((d, name) -> name.endsWith(".xlog"));
        assertNotNull(files);
        StringBuilder all = new StringBuilder();
        for (File f : files) {
            all.append(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
        }
        return all.toString();
    }

    @Test
    public void linesOfEveryLevelAndUncaughtExceptionsReachTheLogFileOnlyInTheMainProcess() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        ApplicationHolder.INSTANCE.init(app);
        // the app's delegate holds the application in its component (the crash handler reads it there)
        AppHolder.INSTANCE.setApp((CoreComponent) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {CoreComponent.class},
                (proxy, method, args) -> "getApplication".equals(method.getName()) ? app : null));
        File dir = app.getExternalCacheDir() != null ? app.getExternalCacheDir() : app.getCacheDir();

        new LogInitializer().initialize(app, app, false);
        File[] before = dir.listFiles((d, name) -> name.endsWith(".xlog"));
        assertTrue(before == null || before.length == 0);

        new LogInitializer().initialize(app, app, true);
        RemoteLogger.Companion.getInstance().log(Log.VERBOSE, "Net", "verbose line", null);
        RemoteLogger.Companion.getInstance().log(Log.WARN, "Net", "warn line", null);
        RemoteLogger.Companion.getInstance().log(Log.ERROR, "Net", "error line", new IllegalStateException("boom"));
        // an exception that nothing catches goes to the crash handler, which logs it and ends the process
        Thread crashing = new Thread(() -> {
            throw new IllegalArgumentException("uncaught");
        });
        crashing.start();
        crashing.join();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        com.tencent.mars.xlog.Log.appenderFlushSync(true);

        String logs = readLogs(dir);
        assertTrue(logs, logs.contains("IllegalArgumentException: uncaught"));
        assertTrue(logs, logs.contains("V/Net: verbose line"));
        assertTrue(logs, logs.contains("W/Net: warn line"));
        assertTrue(logs, logs.contains("E/Net: error line"));
        assertTrue(logs, logs.contains("IllegalStateException: boom"));
        assertEquals(1, dir.listFiles((d, name) -> name.endsWith(".xlog")).length);
    }
}
