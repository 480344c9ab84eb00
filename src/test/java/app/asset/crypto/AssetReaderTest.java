package app.asset.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AssetReaderTest {
    @Test
    public void assetTextIsReadWhole() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // a text asset that every Android image carries
        String name = "geoid_map/README.md";
        String expected;
        try (InputStream in = context.getAssets().open(name)) {
            expected = new String(readAll(in));
        }
        String text = AssetReader.INSTANCE.readAsset(context, name);
        assertTrue(text.length() > 0);
        assertEquals(expected, text);
    }

    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[512];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    @Test
    public void missingAssetReadsAsNull() {
        Context context = ApplicationProvider.getApplicationContext();
        assertNull(AssetReader.INSTANCE.readAsset(context, "no-such-page.bin"));
    }
}
