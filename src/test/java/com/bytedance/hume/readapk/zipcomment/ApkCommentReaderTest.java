package com.bytedance.hume.readapk.zipcomment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ApkCommentReaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File zip(String comment) throws Exception {
        File file = folder.newFile();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            out.putNextEntry(new ZipEntry("classes.dex"));
            out.write(new byte[]{1, 2, 3});
            out.closeEntry();
            if (comment != null) {
                out.setComment(comment);
            }
        }
        return file;
    }

    /** The comment's charset name is a hidden string (""), so a comment that is found cannot be turned into text: null. */
    @Test
    public void readsTheCommentButItsHiddenCharsetNameYieldsNull() throws Exception {
        assertNull(ApkCommentReader.readComment(zip("channel-7\u0009\u0000")));
    }

    @Test
    public void answersEmptyWhenThereIsNoCommentAndNullWhenTheFileIsMissing() throws Exception {
        assertEquals("", ApkCommentReader.readComment(zip(null)));
        assertNull(ApkCommentReader.readComment(new File(folder.getRoot(), "missing.apk")));
    }
}
