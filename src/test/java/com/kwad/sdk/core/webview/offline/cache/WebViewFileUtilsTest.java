package com.kwad.sdk.core.webview.offline.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WebViewFileUtilsTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    private File zip(String... namesAndTexts) throws Exception {
        File zip = File.createTempFile("package", ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (int i = 0; i < namesAndTexts.length; i += 2) {
                out.putNextEntry(new ZipEntry(namesAndTexts[i]));
                out.write(namesAndTexts[i + 1].getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
        }
        return zip;
    }

    @Test
    public void offlinePackageIsStoredInItsCacheFolderAndItsFilesAreFound() throws Exception {
        String folder = WebViewFileUtils.getSubDirFile(context, "pkg1");
        WebViewFileUtils.unzip(context, zip("index.html", "<p>hi</p>", "js/app.js", "run()").getPath(), folder);

        assertEquals("<p>hi</p>", new String(Files.readAllBytes(new File(folder, "index.html").toPath()), StandardCharsets.UTF_8));
        assertEquals("run()", new String(Files.readAllBytes(new File(folder, "js/app.js").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void entriesLeavingTheCacheFolderStopTheUnpacking() throws Exception {
        String folder = WebViewFileUtils.getSubDirFile(context, "pkg2");
        WebViewFileUtils.unzip(context, zip("../escape.txt", "x", "after.txt", "y").getPath(), folder);

        assertFalse(new File(new File(folder).getParentFile(), "escape.txt").exists());
        assertFalse(new File(folder, "after.txt").exists());
    }
}
