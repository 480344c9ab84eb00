package app.log.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Log;
import androidx.test.core.app.ApplicationProvider;
import app.crypto.aes.ApplicationHolder;
import app.logging.core2.RemoteLogger;
import com.welraren.app.DeviceStandIns;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Logging to a file: LogInitializer sets up the xlog appender and hands RemoteLogger's lines to it. The xlog
 * native libraries (named by hidden strings) can't load in a JVM, so XlogSetup's constructor is shadowed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = DeviceStandIns.ShadowXlogSetup.class,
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
    public void linesOfEveryLevelReachTheLogFileOnlyInTheMainProcess() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        ApplicationHolder.INSTANCE.init(app);
        File dir = app.getExternalCacheDir() != null ? app.getExternalCacheDir() : app.getCacheDir();

        new LogInitializer().initialize(app, app, false);
        File[] before = dir.listFiles((d, name) -> name.endsWith(".xlog"));
        assertTrue(before == null || before.length == 0);

        new LogInitializer().initialize(app, app, true);
        RemoteLogger.Companion.getInstance().log(Log.VERBOSE, "Net", "verbose line", null);
        RemoteLogger.Companion.getInstance().log(Log.WARN, "Net", "warn line", null);
        RemoteLogger.Companion.getInstance().log(Log.ERROR, "Net", "error line", new IllegalStateException("boom"));
        com.tencent.mars.xlog.Log.appenderFlushSync(true);

        String logs = readLogs(dir);
        assertTrue(logs, logs.contains("V/Net: verbose line"));
        assertTrue(logs, logs.contains("W/Net: warn line"));
        assertTrue(logs, logs.contains("E/Net: error line"));
        assertTrue(logs, logs.contains("IllegalStateException: boom"));
        assertEquals(1, dir.listFiles((d, name) -> name.endsWith(".xlog")).length);
    }
}
