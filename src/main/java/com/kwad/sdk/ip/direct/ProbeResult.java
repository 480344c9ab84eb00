/*
 * Result record for one probed IP: average latency, which stays -1 until set, a success flag and a
 * weight, plus a probe count of 3 that PingTester.measure uses as the number of connects.
 * compareTo orders results by latency, so sorting a list puts faster addresses first. Weight is
 * only stored and returned here, and timeout appears only in toString.
 */
package com.kwad.sdk.ip.direct;

import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

public final class ProbeResult implements Comparable {

    private StringBuffer log;
    private float latency;
    private String ip;
    private boolean success;
    private int weight;
    private int timeout;
    private int probeCount;

    public ProbeResult(final String s) {
        this.latency = -1.0f;
        this.ip = s;
        this.timeout = 20;
        this.probeCount = 3;
        this.log = new StringBuffer();
    }

    /**
     * The difference is truncated to int, so results less than 1 ms apart compare equal: 10.2 vs
     * 10.9 gives (int)(-0.7) = 0. An unset latency of -1 sorts ahead of real measurements.
     */
    private int diffLatency(final ProbeResult toOther) {
        return (int) (this.latency - toOther.latency);
    }

    public final int getProbeCount() {
        return this.probeCount;
    }

    public final float getLatency() {
        return this.latency;
    }

    public final void setSuccess(final boolean success) {
        this.success = success;
    }

    @Override
    public final int compareTo(final Object o) {
        // The cast throws ClassCastException if the argument is not a ProbeResult.
        return this.diffLatency((ProbeResult) o);
    }

    public final void setWeight(final int weight) {
        this.weight = weight;
    }

    public final String getIp() {
        return this.ip;
    }

    public final int getWeight() {
        return this.weight;
    }

    public final boolean isSuccess() {
        return this.success;
    }

    public final void setLatency(final float latency) {
        this.latency = latency;
    }

    @Override
    public final String toString() {
        // Concatenates ip, probeCount, timeout, latency and success between decoded labels.
        return new StringBuilder(StringDecryptKt.decrypt2(new byte[]{}, 245)).append(ip).append('\'')
                .append(StringDecryptKt.decrypt2(new byte[]{}, 207)).append(probeCount)
                .append(StringDecryptKt.decrypt2(new byte[]{}, 65)).append(timeout)
                .append(StringDecoder.decode(new byte[]{}, 0)).append(latency)
                .append(StringDecryptKt.decrypt2(new byte[]{}, 163))
                .append(StringDecryptKt.decrypt2(new byte[]{}, 88))
                .append(success).append('}').toString();
    }
}
