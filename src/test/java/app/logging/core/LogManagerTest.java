package app.logging.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import app.assetconfig.reflect.LogUtil;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LogManagerTest {
    private final List<String> sunk = new ArrayList<>();

    @Before
    public void setUp() {
        ShadowLog.clear();
        // the printer's own switch tag is not set on this device
        ShadowLog.setLoggable("", Log.ASSERT);
        LogManager.getInstance().setSink((level, tag, text, tr) -> sunk.add(level + " " + tag + " " + text));
    }

    @After
    public void tearDown() {
        LogManager.getInstance().setEnabled(true);
        LogManager.getInstance().setSink(null);
    }

    private static List<ShadowLog.LogItem> logcat(String tag) {
        return ShadowLog.getLogsForTag(tag);
    }

    @Test
    public void linesGoToLogcatAndSinkWithTheirLevel_longOnesInChunks() {
        LogUtil.debugMessage("NetTag", "hello");
        LogUtil.warn("NetTag", "careful");
        assertEquals(2, logcat("NetTag").size());
        assertEquals(Log.DEBUG, logcat("NetTag").get(0).type);
        assertTrue(logcat("NetTag").get(0).msg.endsWith("hello"));
        assertEquals(Log.WARN, logcat("NetTag").get(1).type);
        assertEquals(Collections.singletonList("3 NetTag hello"), sunk.subList(0, 1));

        String longText = new String(new char[7000]).replace('\0', 'x');
        LogUtil.verbose("LongTag", longText);
        List<ShadowLog.LogItem> chunks = logcat("LongTag");
        assertEquals(2, chunks.size());
        assertTrue(chunks.get(0).msg.endsWith(longText.substring(0, 3000)));
        assertTrue(chunks.get(1).msg.endsWith(longText.substring(3000)));
    }

    @Test
    public void disabledPrinterKeepsOnlyAllowedTagsAndLoggableLevels() {
        LogManager.getInstance().setEnabled(false);
        LogUtil.flushLogs(Collections.singletonList("Allowed"));

        LogUtil.debugMessage("Quiet", "dropped");
        LogUtil.debugMessage("Allowed", "kept");
        LogUtil.warn("Quiet", "loud");

        assertEquals(1, logcat("Quiet").size());
        assertEquals(Log.WARN, logcat("Quiet").get(0).type);
        assertEquals(1, logcat("Allowed").size());
        // the sink still gets every line, printed or not
        assertEquals(3, sunk.size());
        // an empty tag is never printed
        LogUtil.debugMessage("", "no tag");
        assertTrue(logcat("").isEmpty());
    }
}
