package app.assetconfig.reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** Asks a local SNTP responder on 127.0.0.1 whose clock runs a known offset ahead of this one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SntpClientTest {
    private static final long NTP_EPOCH_OFFSET = 2208988800L;
    private static final long SERVER_AHEAD_MS = 90_000L;

    private DatagramSocket server;
    private Thread responder;
    private volatile int stratum = 2;

    @Before
    public void startResponder() throws Exception {
        // the log printer's own switch tag is not set on this device
        ShadowLog.setLoggable("", Log.ASSERT);
        server = new DatagramSocket(123, InetAddress.getByName("127.0.0.1"));
        responder = new Thread(() -> {
            byte[] buf = new byte[48];
            try {
                while (!server.isClosed()) {
                    DatagramPacket request = new DatagramPacket(buf, buf.length);
                    server.receive(request);
                    byte[] reply = new byte[48];
                    reply[0] = (byte) ((3 << 3) | 4); // version 3, server mode
                    reply[1] = (byte) stratum;
                    System.arraycopy(buf, 40, reply, 24, 8); // originate = client's transmit time
                    long now = System.currentTimeMillis() + SERVER_AHEAD_MS;
                    writeTime(reply, 32, now);
                    writeTime(reply, 40, now);
                    server.send(new DatagramPacket(reply, reply.length, request.getSocketAddress()));
                }
            } catch (Exception ignored) {
                // closed
            }
        });
        responder.start();
    }

    @After
    public void stopResponder() throws Exception {
        server.close();
        responder.join(2000);
    }

    private static void writeTime(byte[] b, int offset, long millis) {
        long seconds = millis / 1000 + NTP_EPOCH_OFFSET;
        long fraction = (millis % 1000) * 0x100000000L / 1000;
        for (int i = 0; i < 4; i++) {
            b[offset + i] = (byte) (seconds >> (24 - 8 * i));
            b[offset + 4 + i] = (byte) (fraction >> (24 - 8 * i));
        }
    }

    @Test
    public void measuresTheServersClockOffsetAndRejectsAnUnsynchronizedServer() {
        SntpClient client = new SntpClient();
        assertTrue(client.requestTime("127.0.0.1", 3000));
        assertEquals(SERVER_AHEAD_MS, client.getClockOffset(), 1000);
        assertEquals(System.currentTimeMillis() + SERVER_AHEAD_MS, client.getNtpTime(), 2000);

        stratum = 0; // "kiss of death": the server has no time to give
        assertFalse(new SntpClient().requestTime("127.0.0.1", 3000));
    }
}
