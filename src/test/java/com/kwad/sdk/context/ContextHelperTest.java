package com.kwad.sdk.context;

import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.ContextWrapper;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppContextService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ContextHelperTest {
    @After
    public void tearDown() {
        ServiceProvider.put(AppContextService.class, null);
    }

    @Test
    public void answersNullWhenNoLookupFindsAnApplication() {
        final Context bare = new ContextWrapper(null) {
            @Override
            public Context getApplicationContext() {
                return this;
            }
        };
        ServiceProvider.put(AppContextService.class, (AppContextService) Proxy.newProxyInstance(
                AppContextService.class.getClassLoader(), new Class<?>[]{AppContextService.class},
                (proxy, method, args) -> method.getName().equals("getContext") ? bare : false));
        assertNull(ContextHelper.getApplication2());
    }
}
