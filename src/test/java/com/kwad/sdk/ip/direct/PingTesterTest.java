package com.kwad.sdk.ip.direct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PingTesterTest {
    @After
    public void restorePort() {
        PingTester.port = PingTester.defaultPort;
    }

    @Test
    public void probeOfAListeningHostSucceedsWithALatency() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 50, InetAddress.getByName("localhost"))) {
            PingTester.port = server.getLocalPort();
            ProbeResult result = PingTester.measure("localhost", 500);
            assertTrue(result.isSuccess());
            assertTrue(result.getLatency() >= 0);
        }
    }

    @Test
    public void probeOfAClosedPortFailsAndNoIpIsHandedOutWhileDisabled() throws Exception {
        int closedPort;
        try (ServerSocket server = new ServerSocket(0, 50, InetAddress.getByName("localhost"))) {
            closedPort = server.getLocalPort();
        }
        PingTester.port = closedPort;
        assertFalse(PingTester.measure("localhost", 300).isSuccess());
        assertEquals("", IpDirectManager.getAvailableIp("localhost"));
    }
}
