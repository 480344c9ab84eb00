package com.kwad.sdk.crash.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.kwad.sdk.crash.CrashConfig2;
import com.kwad.sdk.crash.model.CrashInfo;
import com.kwad.sdk.crash.storage.CrashStorage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StackFilterTest {
    @After
    public void resetConfig() {
        CrashConfig2.getInstance().setSdkPackages("com.kwad.", "com.kwai.", "com.ksad.");
        CrashConfig2.getInstance().setExcludedPackages();
    }

    private static Throwable thrownAt(String className) {
        RuntimeException e = new RuntimeException("boom");
        e.setStackTrace(new StackTraceElement[]{new StackTraceElement(className, "run", "F.java", 1)});
        return e;
    }

    @Test
    public void keepsSdkCrashesAndDropsOthersAndExcludedOnes() {
        assertTrue(StackFilter.isSdkThrowable(thrownAt("com.kwad.sdk.core.Thing")));
        assertFalse(StackFilter.isSdkThrowable(thrownAt("com.example.app.Main")));

        Throwable wrapped = new IllegalStateException("outer", thrownAt("com.kwad.components.Inner"));
        wrapped.setStackTrace(new StackTraceElement[]{new StackTraceElement("com.example.app.Main", "run", "M.java", 2)});
        assertTrue(StackFilter.isSdkThrowable(wrapped));

        CrashConfig2.getInstance().setExcludedPackages("com.kwad.sdk.core");
        assertFalse(StackFilter.isSdkThrowable(thrownAt("com.kwad.sdk.core.Thing")));
        assertFalse(StackFilter.isSdkPackage("com.kwad.sdk.core.Thing"));
        assertTrue(StackFilter.isSdkPackage("com.kwai.video.Player"));
    }

    @Test
    public void storageKeepsACrashRecordInItsFolder() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        CrashStorage.init(context, null);
        File dir = CrashStorage.getCrashDir();
        assertTrue(dir.isDirectory());
        assertTrue(CrashStorage.ensureDirectory(dir));

        CrashInfo info = new CrashInfo();
        info.exceptionName = "java.lang.RuntimeException";
        info.exceptionMessage = "boom";
        File record = new File(dir, "crash-1.json");
        try (FileOutputStream out = new FileOutputStream(record)) {
            out.write((info.exceptionName + ": " + info.exceptionMessage).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals("java.lang.RuntimeException: boom",
                new String(Files.readAllBytes(CrashStorage.getCrashDir().toPath().resolve("crash-1.json")), StandardCharsets.UTF_8));
    }

    @Test
    public void storageUsesTheFolderItIsGiven() {
        Context context = ApplicationProvider.getApplicationContext();
        File given = new File(context.getCacheDir(), "crashes");
        CrashStorage.init(context, given.getPath());
        assertEquals(given, CrashStorage.getCrashDir());
    }
}
