package app.icon.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppIconLoaderTest {
    @Test
    public void iconInsideAnApkIsLoadedIntoItsView() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        File apk = new File(context.getCacheDir(), "radar.apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("res/icon.png"));
            ImageIO.write(new BufferedImage(48, 24, BufferedImage.TYPE_INT_RGB), "png", zip);
            zip.closeEntry();
        }
        ImageView view = new ImageView(context);

        Glide.with(context).load(AppIconKey.create("res/icon.png", apk.getPath())).override(Target.SIZE_ORIGINAL).into(view);

        Drawable drawable = null;
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            drawable = view.getDrawable();
            if (drawable instanceof BitmapDrawable) break;
            Thread.sleep(20);
        }
        assertTrue(drawable instanceof BitmapDrawable);
        assertEquals(48, ((BitmapDrawable) drawable).getBitmap().getWidth());
        assertEquals(24, ((BitmapDrawable) drawable).getBitmap().getHeight());
    }
}
