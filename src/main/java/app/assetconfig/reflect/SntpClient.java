package app.assetconfig.reflect;

import android.os.SystemClock;

import com.xfm.og.StringDecoder;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;

import app.util.crypto.StringDecryptKt;

/**
 * SNTP 客户端，向 NTP 服务器请求并校验时间
 */
public class SntpClient {
    // Debugging
    private static final boolean DEBUG = true;

    // LI (Leap Indicator) constants
    private static final int LEAP_NO_WARNING = 0;
    private static final int LEAP_UNSYNCHRONIZED = 3;
    // Server Mode constants
    private static final int MODE_CLIENT = 3;
    private static final int MODE_SERVER = 4;
    private static final int MODE_BROADCAST = 5;

    private static final int NTP_PORT = 123; // (server port)

    // Number of seconds between Jan 1, 1900 and Jan 1, 1970
    // 70 years plus 17 leap days
    private static final long NTP_EPOCH_OFFSET = 2208988800L;
    private static final int NTP_PACKET_SIZE = 48;
    private static final int NTP_VERSION = 3;

    // Packet structure constants
    private static final int RECEIVE_OFFSET = 32;
    private static final int TRANSMIT_OFFSET = 40;
    private static final int REFERENCE_OFFSET = 16;
    private static final int ORIGINATE_OFFSET = 24;
    private static final int MAX_STRATUM = 15;

    private long clockOffset;          // offset of the system clock to NTP time (in milliseconds)
    private long ntpTime;              // time returned from NTP server (in milliseconds)
    private long responseTime;        // timestamp when result was received (in milliseconds based on SystemClock.ElapsedRealTime)
    private long roundTripDelay;    // round trip time to receive response from NTP server (in milliseconds)

    public long getResponseTime() {
        return responseTime;
    }

    public long getClockOffset() {
        return clockOffset;
    }

    public long getRoundTripDelay() {
        return roundTripDelay;
    }

    public long getNtpTime() {
        return ntpTime;
    }

    /**
     * Sends an SNTP request to the given host and processes the response.
     *
     * @param ntpHost         host name of the server.
     * @param timeoutInMillis network timeout in milliseconds.
     */
    @SuppressWarnings("Duplicates")
    public boolean requestTime(String ntpHost, int timeoutInMillis) {
        DatagramSocket socket = null;
        try {
            InetAddress address = InetAddress.getByName(ntpHost);
            socket = new DatagramSocket();
            socket.setSoTimeout(timeoutInMillis);

            byte[] buffer = new byte[NTP_PACKET_SIZE];
            DatagramPacket request = new DatagramPacket(buffer, buffer.length, address, NTP_PORT);

            // set mode = 3 (client) and version = 3
            // mode is in low 3 bits of first byte
            // version is in bits 3-5 of first byte
            buffer[0] = MODE_CLIENT | (NTP_VERSION << 3);

            // get current time and write it to the request packet
            long requestTime = System.currentTimeMillis();
            long requestTicks = SystemClock.elapsedRealtime();
            writeTimestamp(buffer, TRANSMIT_OFFSET, requestTime);

            socket.send(request);

            // read the response
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            long responseTicks = SystemClock.elapsedRealtime();
            long responseTime = requestTime + (responseTicks - requestTicks);

            // extract the results
            byte leap = (byte) ((buffer[0] >> 6) & 0x3);
            byte mode = (byte) (buffer[0] & 0x7);
            int stratum = (int) (buffer[1] & 0xff);
            long originateTime = readTimestamp(buffer, ORIGINATE_OFFSET);
            long receiveTime = readTimestamp(buffer, RECEIVE_OFFSET);
            long transmitTime = readTimestamp(buffer, TRANSMIT_OFFSET);

            checkPacket(leap, mode, stratum, transmitTime);

            /* do calculations */

            // this is th roundTrip delay, but without the server side processing time
            long roundTripDelay = (responseTicks - requestTicks) - (transmitTime - receiveTime);
            // this should give the time offset correction between device clock and server clock
            long clockOffset = ((receiveTime - originateTime) + (transmitTime - responseTime)) / 2;

            if (DEBUG) {
                LogUtil.debugMessage(TimeSync.TAG, StringDecoder.decode(new byte[]{}, 37) + address.toString() + StringDecryptKt.decrypt2(new byte[]{}, 122) + roundTripDelay);
            }
            if (DEBUG) {
                LogUtil.debugMessage(TimeSync.TAG, StringDecryptKt.decrypt2(new byte[]{}, 17) + roundTripDelay + StringDecryptKt.decrypt2(new byte[]{}, 140) + clockOffset + StringDecoder.decode(new byte[]{}, 155));
            }

            this.clockOffset = clockOffset;
            this.ntpTime = responseTime + clockOffset;
            this.responseTime = responseTicks;
            this.roundTripDelay = roundTripDelay;
        } catch (Exception e) {
            if (DEBUG) {
                LogUtil.debugMessage(TimeSync.TAG, StringDecoder.decode(new byte[]{}, 220) + ntpHost + StringDecoder.decode(new byte[]{}, 73) + e.getMessage());
            }
            return false;
        } finally {
            if (socket != null) {
                socket.close();
            }
        }
        return true;
    }

    /**
     * Checks whether a given ntp host is reachable.
     *
     * @param ntpHost The host/server address to test
     * @return Returns the state if the host is reachable
     */
    public boolean isHostReachable(String ntpHost) {
        try {
            return InetAddress.getByName(ntpHost) != null;
        } catch (UnknownHostException e) {
            return false;
        }
    }

    /**
     * Reads an unsigned 32 bit big endian number from the given offset in the buffer.
     */
    private long readInt(byte[] buffer, int offset) {
        int p0 = buffer[offset];
        int p1 = buffer[offset + 1];
        int p2 = buffer[offset + 2];
        int p3 = buffer[offset + 3];
        // Convert signed bytes to unsigned values
        int bits0to7 = (p0 & 0x80) == 0x80 ? (p0 & 0x7F) + 128 : p0;
        int bits8to15 = (p1 & 0x80) == 0x80 ? (p1 & 0x7F) + 128 : p1;
        int bits16to23 = (p2 & 0x80) == 0x80 ? (p2 & 0x7F) + 128 : p2;
        int bits24to31 = (p3 & 0x80) == 0x80 ? (p3 & 0x7F) + 128 : p3;
        // Build long
        return ((long) bits0to7 << 24) + ((long) bits8to15 << 16) + ((long) bits16to23 << 8) + bits24to31;
    }

    /**
     * Reads the NTP time stamp at the given offset in the buffer and returns it as a system time (milliseconds since January 1, 1970).
     */
    private long readTimestamp(byte[] buffer, int offset) {
        long seconds = readInt(buffer, offset);
        long fraction = readInt(buffer, offset + 4);
        if (seconds == 0L && fraction == 0L) {
            return 0L;
        }
        return ((seconds - NTP_EPOCH_OFFSET) * 1000L) + ((fraction * 1000L) / 0x100000000L);
    }

    private void writeTimestamp(byte[] buffer, int offset, long time) {
        if (time == 0L) {
            Arrays.fill(buffer, offset, offset + 8, (byte) 0);
            return;
        }
        long seconds = time / 1000L;
        long milliseconds = time - seconds * 1000L;
        seconds += NTP_EPOCH_OFFSET;
        int p0 = offset;
        int p1 = p0 + 1;
        buffer[p0] = (byte) (seconds >> 24);
        int p2 = p1 + 1;
        buffer[p1] = (byte) (seconds >> 16);
        int p3 = p2 + 1;
        buffer[p2] = (byte) (seconds >> 8);
        int p4 = p3 + 1;
        buffer[p3] = (byte) (seconds >> 0);
        long fraction = milliseconds * 0x100000000L / 1000L;
        int p5 = p4 + 1;
        buffer[p4] = (byte) (fraction >> 24);
        int p6 = p5 + 1;
        buffer[p5] = (byte) (fraction >> 16);
        buffer[p6] = (byte) (fraction >> 8);
        // low order bits should be random data
        buffer[p6 + 1] = (byte) (Math.random() * 255.0);
    }

    private static void checkPacket(byte leap, byte mode, int stratum, long transmitTime) throws SntpException {
        if (leap == LEAP_UNSYNCHRONIZED) throw new SntpException(StringDecoder.decode(new byte[]{}, 235));
        if (mode != MODE_SERVER && mode != MODE_BROADCAST)
            throw new SntpException(StringDecryptKt.decrypt2(new byte[]{}, 34) + mode);
        if (stratum == 0 || stratum > MAX_STRATUM)
            throw new SntpException(StringDecryptKt.decrypt2(new byte[]{}, 230) + stratum);
        if (transmitTime == 0) throw new SntpException(StringDecoder.decode(new byte[]{}, 216));
    }

    public static class SntpException extends Exception {
        public SntpException(String message) {
            super(message);
        }
    }
}
