package app.file.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FileUtilsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static File write(File file, int size) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            for (int i = 0; i < size; i++) {
                out.write(i);
            }
        }
        return file;
    }

    @Test
    public void copySizeAndDelete() throws IOException {
        FileUtils files = FileUtils.INSTANCE;
        File root = tmp.newFolder("cache");
        File a = write(new File(root, "a.bin"), 3000);
        write(new File(root, "sub/b.bin"), 20);

        File copy = new File(root, "sub/a-copy.bin");
        assertTrue(files.copyFile(a.getPath(), copy.getPath()));
        assertArrayEquals(Files.readAllBytes(a.toPath()), Files.readAllBytes(copy.toPath()));
        assertFalse(files.copyFile(new File(root, "missing").getPath(), copy.getPath()));

        assertEquals(3000, files.getSizeOfPath(a.getPath()));
        assertEquals(3000 + 20 + 3000, files.getSize(root));
        assertEquals(0, files.getSize(new File(root, "missing")));

        // clearing files keeps the sub folder and what it holds
        assertTrue(files.clearFiles(root));
        assertFalse(a.exists());
        assertEquals(3020, files.getSize(root));

        assertTrue(files.delete(root.getPath()));
        assertFalse(root.exists());
        assertTrue(files.delete(root));
    }
}
