/*
 * Resolves host names for OkHttp by first asking IpDirectManager for a preset address for the host
 * and resolving that, falling back to the system resolver when none is returned.
 */
package com.kwad.sdk.core.network.http;

import android.text.TextUtils;

import com.kwad.sdk.core.log.Logger2;
import com.xfm.og.StringDecoder;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

public final class DnsResolver implements Dns {

    /**
     * Platform resolver used for every fallback path below.
     */
    private static final Dns SYSTEM = Dns.SYSTEM;

    @Override
    public List<InetAddress> lookup(String host) throws UnknownHostException {
        // An empty or null result means no preset address, so the system lookup branch at the
        // bottom is taken.
        String ip = com.kwad.sdk.ip.direct.IpDirectManager.getAvailableIp(host);
        if (!TextUtils.isEmpty(ip)) {
            // An UnknownHostException from resolving the preset address propagates to the caller
            // and does not fall back to the system resolver.
            final List<InetAddress> availableInetAddresses = Arrays.asList(InetAddress.getAllByName(ip));
            if (availableInetAddresses != null && !availableInetAddresses.isEmpty()) {
                Logger2.d(StringDecoder.decode(new byte[]{}, 99), StringDecoder.decode(new byte[]{}, 177) + availableInetAddresses);
                return availableInetAddresses;
            } else {
                return SYSTEM.lookup(host);
            }
        } else {
            Logger2.d(StringDecoder.decode(new byte[]{}, 115), StringDecoder.decode(new byte[]{}, 125) + Dns.SYSTEM.lookup(host));
            return SYSTEM.lookup(host);
        }
    }
}
