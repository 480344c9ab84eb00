package app.assetconfig.reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import androidx.test.core.app.ApplicationProvider;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** Opening a downloaded file: a content URI from the app's FileProvider, readable by the opener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileOpenerTest {

    @Test
    public void opensAFileThroughTheAppsFileProvider() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        File file = new File(app.getExternalFilesDir(null), "update.apk");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }

        FileOpener.openFile(app, file);

        Intent opened = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        Uri uri = opened.getData();
        assertEquals("content", uri.getScheme());
        assertEquals(app.getPackageName(), uri.getAuthority());
        assertTrue((opened.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        try (Cursor c = app.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("update.apk", c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(3, c.getLong(c.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void noFileOpensNothing() {
        Application app = ApplicationProvider.getApplicationContext();
        FileOpener.openFile(app, null);
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
    }
}
