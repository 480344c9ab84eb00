package com.xfm.og;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import com.mxw.sjtdzt.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StringDecoderTest {
    @Test
    public void decodesNothingAndResourcesResolve() {
        assertEquals("", StringDecoder.decode(new byte[]{}, 12));
        assertEquals("", app.util.crypto.StringDecryptKt.decrypt2(new byte[]{}, 3));
        Context context = ApplicationProvider.getApplicationContext();
        assertEquals("Almanac", context.getString(R.string.app_name));
    }
}
