// Stand-in for the Mars xlog native appender (not served by any registry): appends plain text lines to a daily file in the log folder.
package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Xlog {
    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;

    /** Settings of the appender. */
    public static class XLogConfig {
        public int level = LEVEL_INFO;
        public int mode;
        public String logdir;
        public String nameprefix;
        public int compressmode;
        public int compresslevel;
        public String cachedir;
        public int cachedays;
    }

    private long maxAliveSeconds = 10 * 24 * 3600L;
    private int level = LEVEL_VERBOSE;
    private Writer writer;
    private File file;

    public void setMaxAliveTime(long instance, long aliveSeconds) {
        maxAliveSeconds = aliveSeconds;
    }

    synchronized void open(int level, String logDir, String prefix) {
        close();
        this.level = level;
        File dir = new File(logDir);
        dir.mkdirs();
        File[] old = dir.listFiles();
        long oldest = System.currentTimeMillis() - maxAliveSeconds * 1000L;
        if (old != null) {
            for (File f : old) {
                if (f.getName().startsWith(prefix + "_") && f.lastModified() < oldest) {
                    f.delete();
                }
            }
        }
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        file = new File(dir, prefix + "_" + day + ".xlog");
        try {
            writer = new FileWriter(file, true);
        } catch (IOException e) {
            writer = null;
        }
    }

    synchronized void write(int level, String tag, String msg) {
        if (writer == null || level < this.level) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        try {
            writer.write(time + " " + "VDIWEF".charAt(level) + "/" + tag + ": " + msg + "\n");
        } catch (IOException ignored) {
        }
    }

    synchronized void flush() {
        try {
            if (writer != null) {
                writer.flush();
            }
        } catch (IOException ignored) {
        }
    }

    synchronized void close() {
        flush();
        try {
            if (writer != null) {
                writer.close();
            }
        } catch (IOException ignored) {
        }
        writer = null;
    }
}
