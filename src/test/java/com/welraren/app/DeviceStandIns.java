package com.welraren.app;

import app.assetconfig.reflect.ShadowMMKV;
import app.crypto.aes.ProcessUtils;
import app.file.util.ProcessNames;
import app.log.init.XlogSetup;
import com.ads.adapters.ShadowConfigHelper;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowProcess;

/**
 * The device stand-ins of the start: what a device gives the app and no JVM can. A test that starts the app
 * from the manifest, as AppStartTest does, extends this class for its configuration.
 */
@Config(shadows = {ShadowMMKV.class, DeviceStandIns.ShadowProcessUtils.class, DeviceStandIns.ShadowProcessNames.class,
        DeviceStandIns.ShadowXlogSetup.class, DeviceStandIns.ShadowProcessKill.class, ShadowConfigHelper.class},
        instrumentedPackages = {"com.tencent.mmkv", "app.crypto.aes", "app.log.init"})
public abstract class DeviceStandIns {

    /** Robolectric runs the app in one process, named after the package. */
    static final String PROCESS_NAME = "com.mxw.sjtdzt";

    /** The process name through the system's lookups (their names are hidden strings). */
    @Implements(ProcessUtils.class)
    public static class ShadowProcessUtils {
        @Implementation
        protected String getCurrentProcessName() {
            return PROCESS_NAME;
        }
    }

    /** The process name as /proc/&lt;pid&gt;/cmdline gives it (the path is a hidden string). */
    @Implements(ProcessNames.class)
    public static class ShadowProcessNames {
        @Implementation
        protected String readProcessName(int pid) {
            return pid == android.os.Process.myPid() ? PROCESS_NAME : "";
        }
    }

    /** The crash handler (LogInitializer installs it) ends the app's process, which here is the test JVM: the kill is recorded and ends only the crashing thread. */
    @Implements(android.os.Process.class)
    public static class ShadowProcessKill extends ShadowProcess {
        @Implementation
        protected static void killProcess(int pid) {
            ShadowProcess.killProcess(pid);
            throw new ThreadDeath();
        }
    }

    /** The xlog native libraries are built for Android devices only (and their names are hidden strings): nothing to load here. */
    @Implements(XlogSetup.class)
    public static class ShadowXlogSetup {
        @Implementation
        protected void __constructor__() {
        }
    }
}
