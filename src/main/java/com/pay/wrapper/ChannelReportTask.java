/*
 * Sends the request whose reply ChannelReportCallback handles, and runs as a Runnable posted to
 * TaskExecutor by SolarEngineAdapter. run builds a URL from a signed token plus the encoded
 * account id, and adds three headers: the SDK device id, the Android id hash and the channel. It
 * then starts an asynchronous GET. The task object itself is handed to the callback, which reads
 * its adapter and channel once the reply arrives, so the fields are final and set only in the
 * constructor.
 */
package com.pay.wrapper;

import com.renbevia.device.DeviceIdentity;
import com.xfm.og.StringDecoder;

import java.util.HashMap;

import app.util.crypto.StringDecryptKt;
import app.net.http.HttpClientManager;
import app.assetconfig.reflect.LogUtil;
import app.assetconfig.reflect.StringCodec;

public class ChannelReportTask implements Runnable {
    /**
     * Target for the result. The callback calls setBuyChannel on it and never calls it directly
     * here.
     */
    public final SolarEngineAdapter adapter;
    public final String accountId;
    public final String channel;

    public ChannelReportTask(SolarEngineAdapter adapter, String accountId, String channel) {
        this.adapter = adapter;
        this.accountId = accountId;
        this.channel = channel;
    }

    @Override
    public void run() {
        // The account id is appended after StringCodec.encode, so the value sent differs from the
        // raw id that parseJson supplied.
        final String url = DeviceIdentity.getSignedToken(StringDecryptKt.decrypt2(new byte[]{(byte) -98, (byte) -47, (byte) -4, (byte) -20, (byte) 17, (byte) -35, (byte) -42, (byte) 13, (byte) -26, (byte) -82, (byte) -18, (byte) -120, (byte) -67, (byte) -27, (byte) 63, (byte) -54, (byte) -98, (byte) 51}, 167), StringDecoder.decode(new byte[]{(byte) -27, (byte) 32, (byte) -78, (byte) -18, (byte) 18, (byte) -36, (byte) -72, (byte) -82, (byte) -94, (byte) -9}, 139)) + StringCodec.encode(accountId);
        // Header map for the request. All three values come from DeviceIdentity or the
        // constructor, and a null value is put as-is.
        HashMap<String, String> header = new HashMap<>();
        String useFul = DeviceIdentity.getSdkDeviceId();
        header.put(StringDecoder.decode(new byte[]{(byte) -31, (byte) 33, (byte) 57, (byte) -88, (byte) 38, (byte) -61, (byte) -34, (byte) -111, (byte) -91, (byte) -14, (byte) -93, (byte) -77, (byte) -63, (byte) 97, (byte) -58, (byte) -44, (byte) -125, (byte) 13}, 219), useFul);
        String platform = DeviceIdentity.getAndroidIdHash();
        header.put(StringDecoder.decode(new byte[]{(byte) -90, (byte) -3, (byte) -70, (byte) 51, (byte) -89, (byte) 7, (byte) 33, (byte) -98, (byte) -115, (byte) -52, (byte) 43, (byte) 21, (byte) 9, (byte) -108}, 133), platform);
        String header_channel = channel;
        header.put(StringDecoder.decode(new byte[]{(byte) 102, (byte) 31, (byte) 95, (byte) 55, (byte) -35, (byte) -80, (byte) 23, (byte) -103, (byte) -92, (byte) 54, (byte) -49}, 125), header_channel);

        // Logs the complete header map, identifiers included, through the debug logger.
        LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 86), StringDecoder.decode(new byte[]{(byte) -31, (byte) 88, (byte) 51, (byte) -84, (byte) 33, (byte) -20, (byte) 55, (byte) 1, (byte) -115}, 167) + header);

        HttpClientManager clientManager = HttpClientManager.getInstance();
        // No query parameters are passed (null). The callback gets this task and the final URL, so
        // the adapter and channel stay reachable when the reply arrives.
        clientManager.getAsyncWithHeaders(url, null, header, new ChannelReportCallback(this, url), StringDecoder.decode(new byte[]{(byte) 1, (byte) 3, (byte) 74, (byte) 89, (byte) 37, (byte) 60, (byte) -70, (byte) 20, (byte) 49, (byte) -72, (byte) 104, (byte) 68, (byte) -82, (byte) 33, (byte) 96}, 213));
    }
}
