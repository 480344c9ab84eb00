package app.image.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import app.image.loader2.ImageLoaderInitializer;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ImageLoaderTest {
    @Test
    public void imageFileIsLoadedIntoItsView() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        File file = new File(context.getCacheDir(), "photo.png");
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", file);
        new ImageLoaderInitializer().initialize((android.app.Application) context, context, true);
        ImageView view = new ImageView(context);

        assertTrue(ImageLoader.instance().loadImage(view, file, 40, 0, 0));

        Drawable drawable = null;
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            drawable = view.getDrawable();
            if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap().getWidth() == 40) break;
            Thread.sleep(20);
        }
        assertTrue(drawable instanceof BitmapDrawable);
        assertEquals(40, ((BitmapDrawable) drawable).getBitmap().getWidth());
        assertEquals(20, ((BitmapDrawable) drawable).getBitmap().getHeight());
    }
}
