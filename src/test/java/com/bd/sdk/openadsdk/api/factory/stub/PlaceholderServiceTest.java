package com.bd.sdk.openadsdk.api.factory.stub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlaceholderServiceTest {
    @Test
    public void startsFromTheManifestAndBindsNothing() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        ServiceInfo info = app.getPackageManager()
                .getServiceInfo(new ComponentName(app, PlaceholderService.class), 0);
        assertEquals(PlaceholderService.class.getName(), info.name);

        Intent intent = new Intent(app, PlaceholderService.class);
        PlaceholderService service = Robolectric.buildService(PlaceholderService.class, intent).create().bind().get();
        assertNull(service.onBind(intent));
    }
}
