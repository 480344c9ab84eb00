package app.ui.dialog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ads.bridge.core.AdSdkManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PayManagerTest {
    @Test
    public void orderIsAnsweredUnpaidAndAPaidResultIsHandled() {
        Application app = ApplicationProvider.getApplicationContext();
        AdSdkManager.getInstance().init(app);
        PayManager payManager = PayManager.getInstance();
        payManager.init(app);

        payManager.orderPay("order-1", 100, 0, "coins");

        assertEquals("order-1", payManager.getPayParams().getSubject());
        assertEquals(1, payManager.getPayParams().getStatusCode());
        assertTrue(AdSdkManager.getInstance().getPrimaryInfo().getString("message").startsWith("11:"));

        // Only a test answers "paid": the billing stand-in never does.
        PayParams paid = new PayParams();
        paid.setSubject("order-2");
        paid.setStatusCode(0);
        PayManager2.getInstance().notifyOrderResult(paid);

        assertEquals(0, payManager.getPayParams().getStatusCode());
        assertEquals("order-2", payManager.getPayParams().getSubject());
        assertFalse(PayManager.isPayInProgress(payManager));
    }
}
