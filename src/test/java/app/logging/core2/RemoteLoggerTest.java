package app.logging.core2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** RemoteLogger hands every line to the file logger that LogInitializer sets, and to logcat while it is enabled. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RemoteLoggerTest {
    @Test
    public void everyLineReachesTheListener_logcatOnlyWhileEnabled() {
        List<String> fileLines = new ArrayList<>();
        RemoteLogger logger = RemoteLogger.getInstance();
        logger.setListener((level, tag, msg, e) -> fileLines.add(level + " " + tag + " " + msg + " " + e));

        logger.log(Log.WARN, "Net", "quiet", null);
        assertTrue(ShadowLog.getLogsForTag("Net").isEmpty());

        logger.setEnabled(true);
        IllegalStateException error = new IllegalStateException("boom");
        logger.log(Log.ERROR, "Net", "loud", error);
        List<ShadowLog.LogItem> logcat = ShadowLog.getLogsForTag("Net");
        assertEquals(1, logcat.size());
        assertEquals(Log.ERROR, logcat.get(0).type);
        assertTrue(logcat.get(0).msg.startsWith("loud"));
        assertTrue(logcat.get(0).msg.contains("boom"));

        assertEquals(2, fileLines.size());
        assertEquals("5 Net quiet null", fileLines.get(0));
        assertEquals("6 Net loud " + error, fileLines.get(1));
    }
}
