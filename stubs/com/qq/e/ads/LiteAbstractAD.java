// Stand-in for the GDT SDK's base ad: price, extra info and bidding reports of a placeholder ad.
package com.qq.e.ads;

import java.util.HashMap;
import java.util.Map;

public abstract class LiteAbstractAD {
    private final Map<String, Object> extraInfo = new HashMap<>();
    private int winPrice = -1;
    private int lossReason = -1;

    public int getECPM() {
        return 100;
    }

    public String getApkInfoUrl() {
        return "";
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    public void sendWinNotification(int price) {
        winPrice = price;
    }

    public void sendLossNotification(int price, int reason, String winner) {
        lossReason = reason;
    }

    /** The price of the last win report, -1 before any. */
    public int getWinPrice() {
        return winPrice;
    }

    /** The reason of the last loss report, -1 before any. */
    public int getLossReason() {
        return lossReason;
    }
}
