package app.assetconfig.reflect;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FileUtilsTest {
    @Test
    public void deleteRecursivelyRemovesTheDirectoryAndItsTree() throws Exception {
        File dir = Files.createTempDirectory("file-utils").toFile();
        File sub = new File(dir, "sub");
        assertTrue(sub.mkdir());
        assertTrue(new File(dir, "a.txt").createNewFile());
        assertTrue(new File(sub, "b.txt").createNewFile());

        assertTrue(FileUtils.deleteRecursively(dir.getPath()));
        assertFalse(dir.exists());
    }
}
