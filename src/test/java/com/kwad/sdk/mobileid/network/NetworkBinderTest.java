package com.kwad.sdk.mobileid.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.net.ConnectivityManager;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetwork;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NetworkBinderTest {
    /** A context that hands out the connectivity service under any name. */
    private static Context connectivityContext() {
        Context app = ApplicationProvider.getApplicationContext();
        return new ContextWrapper(app) {
            @Override
            public Object getSystemService(String name) {
                return app.getSystemService(Context.CONNECTIVITY_SERVICE);
            }
        };
    }

    @Test
    public void bindsToTheCellularNetworkOnceItIsAvailable() {
        Context context = connectivityContext();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager shadow = Shadows.shadowOf(manager);
        final int[] ready = {0};
        NetworkBinder binder = new NetworkBinder();
        binder.register(context, () -> ready[0]++);
        assertEquals(1, shadow.getNetworkCallbacks().size());

        shadow.getNetworkCallbacks().iterator().next().onAvailable(ShadowNetwork.newInstance(7));
        assertEquals(1, ready[0]);
    }

    @Test
    public void unregistersWhenTheNetworkIsUnavailable() {
        Context context = connectivityContext();
        ShadowConnectivityManager shadow = Shadows.shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        final int[] ready = {0};
        new NetworkBinder().register(context, () -> ready[0]++);

        shadow.getNetworkCallbacks().iterator().next().onUnavailable();
        assertTrue(shadow.getNetworkCallbacks().isEmpty());
        assertEquals(0, ready[0]);
    }

    @Test
    public void failsQuietlyWhenThereIsNoConnectivityService() {
        // the service name is a hidden string (""), so the app's own context hands out no manager
        final int[] ready = {0};
        NetworkBinder binder = new NetworkBinder();
        binder.register(ApplicationProvider.getApplicationContext(), () -> ready[0]++);
        binder.unregister();
        assertEquals(0, ready[0]);
    }
}
