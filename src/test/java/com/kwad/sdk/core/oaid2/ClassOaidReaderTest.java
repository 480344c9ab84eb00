package com.kwad.sdk.core.oaid2;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.TextUtils;

import androidx.test.core.app.ApplicationProvider;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ClassOaidReaderTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    // Robolectric's bind succeeds but its connection callback waits on the (idle) main looper, so no binder arrives;
    // the readers run on a worker thread, as OaidManager runs them, and must give up with no id.
    static String readOnWorker(Callable<String> reader) throws Exception {
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            return worker.submit(reader).get(10, TimeUnit.SECONDS);
        } finally {
            worker.shutdownNow();
        }
    }

    @Test
    public void givesUpWhenTheBoundServiceSendsNoBinder() throws Exception {
        assertTrue(TextUtils.isEmpty(readOnWorker(() -> new ClassOaidReader(context).getOAID())));
    }

    @Test
    public void theOtherBindingReadersGiveUpToo() throws Exception {
        assertTrue(TextUtils.isEmpty(readOnWorker(() -> new PackageOaidReader(context).getOAID())));
        assertTrue(TextUtils.isEmpty(readOnWorker(() -> new ServiceOaidReader(context).getOAID())));
        assertTrue(TextUtils.isEmpty(readOnWorker(() -> new OaidIdentityFetcher(context).getOAID())));
        assertTrue(TextUtils.isEmpty(readOnWorker(() -> new OaidSerialFetcher(context).getOAID())));
        assertTrue(TextUtils.isEmpty(readOnWorker(() -> new OaidServiceFetcher(context).getOAID())));
    }
}
