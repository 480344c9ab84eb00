package app.signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import androidx.test.core.app.ApplicationProvider;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignatureHasherTest {

    private static void sign(Application app, String packageName, String... signatures) {
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(packageName);
        if (info == null) {
            info = new PackageInfo();
            info.packageName = packageName;
            shadowOf(app.getPackageManager()).installPackage(info);
            info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(packageName);
        }
        info.signatures = Arrays.stream(signatures).map(Signature::new).toArray(Signature[]::new);
    }

    @Test
    public void hashesEachSignatureOfAPackageOnceAndKeepsThemPerPackage() {
        Application app = ApplicationProvider.getApplicationContext();
        sign(app, app.getPackageName(), "3082a0b1");
        sign(app, "com.other.app", "0a0b", "0c0d");

        // The digest's algorithm name is a hidden string (""): MessageDigest refuses it and each hash is the fallback.
        assertEquals(List.of(""), SignatureHasher.INSTANCE.collectHashes(app, app.getPackageName(), SignatureHasher.INSTANCE.getFirstKey()));
        assertEquals("", SignatureHasher.INSTANCE.getFirstValue(app, app.getPackageName()));
        // another package is hashed on its own, not answered from the first one's cache
        assertEquals(2, SignatureHasher.INSTANCE.collectHashes(app, "com.other.app", SignatureHasher.INSTANCE.getFirstKey()).size());
        // a package already hashed is answered from the cache
        sign(app, app.getPackageName(), "01", "02", "03");
        assertEquals(1, SignatureHasher.INSTANCE.collectHashes(app, app.getPackageName(), SignatureHasher.INSTANCE.getFirstKey()).size());

        assertTrue(SignatureHasher.INSTANCE.collectHashes(app, "not.installed", SignatureHasher.INSTANCE.getFirstKey()).isEmpty());
        assertNull(SignatureHasher.INSTANCE.collectHashes(null, app.getPackageName(), SignatureHasher.INSTANCE.getFirstKey()));
    }
}
