// Stand-in for the SolarEngine SDK's purchase event.
package com.reyun.solar.engine.infos;

import org.json.JSONObject;

public class SEPurchaseEventModel {
    public final double amount;
    public final String currency;

    public SEPurchaseEventModel(String orderId, double amount, String currency, String payType, String productId,
                                String productName, int productNum, int status, String failReason,
                                JSONObject customProperties) {
        this.amount = amount;
        this.currency = currency;
    }

    @Override
    public String toString() {
        return "purchase " + amount + " " + currency;
    }
}
