/*
 * Holds payment parameters as typed fields, plus a map of extra string pairs. The map constructor
 * sends each recognized key to its setter, parsing the numeric ones, and keeps any other key as an
 * extra. toSignMap turns an instance back into a flat string map, which is the type
 * PayUtils.buildSignString takes. payAttribute changes only through applyPayInfo. Setting the
 * status code to -1, -2 or -3 overwrites the status message, so a message that must stay has to be
 * set after the code.
 */
package app.ui.dialog2;

import com.xfm.og.StringDecoder;
import app.util.crypto.StringDecryptKt;

import java.util.HashMap;
import java.util.Map;

// Payment parameters, built from a string map and converted back into one for signing.
public class PayParams {
    //Version number, default is 1
    private int version = 1;

    //Payment type, default is 0
    private int payType = 0;

    //Payment attribute value, default is -1
    private int payAttribute = -1;

    //Callback URL
    private String returnUrl = "";

    //Channel type, default is 0
    private int channelType = 0;

    //Product name
    private String productName = "";

    //Order number
    private String tradeNo = "";

    //Status code, default is -4; -1, -2 and -3 also set the status message
    private int statusCode = -4;

    //Subject
    private String subject = "";

    //Status message
    private String statusMessage = "";

    //Remark
    private String remark = "";

    //Order amount
    private int amount = 0;

    //Discount amount
    private float discount = 0;

    //Amount scale, default is 1
    private float scale = 1;

    //Notification URL
    private String notifyUrl = "";

    //Merchant key
    private String merchantKey = "";

    //Any other parameters, by key
    private HashMap<String, String> extras = new HashMap<>();

    /**
     * Leaves every field at its declared default, for callers to fill through the setters.
     */
    public PayParams(){ }

    /**
     * Entries with a null key or a null value are skipped and leave the defaults in place. Each
     * key is compared to the decoded names in turn, and the first match wins.
     */
    public PayParams(HashMap<String, String> params) {
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            if (key != null) {
                String value = entry.getValue();
                if (value != null) {
                    if (key.equals(StringDecryptKt.decode(new byte[]{}, 101))) {
                        // Integer.parseInt accepts only a plain decimal int, so a value such as
                        // "1.0" or "" throws NumberFormatException and the whole construction
                        // fails.
                        setVersion(Integer.parseInt(value));
                    } else if (key.equals(StringDecoder.decode(new byte[]{}, 227))) {
                        setPayType(Integer.parseInt(value));
                    } else if (key.equals(StringDecryptKt.decode(new byte[]{}, 24))) {
                        setProductName(value);
                    } else if (key.equals(StringDecryptKt.decode(new byte[]{}, 38))) {
                        setChannelType(Integer.parseInt(value));
                    } else if (key.equals(StringDecoder.decode(new byte[]{}, 200))) {
                        setTradeNo(value);
                    } else if (key.equals(StringDecoder.decode(new byte[]{}, 207))) {
                        setSubject(value);
                    } else if (key.equals(StringDecoder.decode(new byte[]{}, 167))) {
                        setRemark(value);
                    } else if (key.equals(StringDecoder.decode(new byte[]{}, 6))) {
                        setAmount(Integer.parseInt(value));
                    } else if (key.equals(StringDecoder.decode(new byte[]{}, 65))) {
                        // Float.parseFloat accepts forms such as "0.5" or "1e2"; a value it cannot
                        // parse throws NumberFormatException.
                        setDiscount(Float.parseFloat(value));
                    } else if (key.equals(StringDecryptKt.decode(new byte[]{}, 223))) {
                        // setStatusCode may replace the status message. HashMap iteration order is
                        // unspecified, so a status message key in the same map may be kept or
                        // overwritten depending on which entry is visited first.
                        setStatusCode(Integer.parseInt(value));
                    } else if (key.equals(StringDecoder.decode(new byte[]{}, 212))) {
                        setStatusMessage(value);
                    } else if (key.equals(StringDecoder.decode(new byte[]{}, 94))) {
                        setScale(Float.parseFloat(value));
                    } else if (key.equals(StringDecoder.decode(new byte[]{}, 173))) {
                        setNotifyUrl(value);
                    } else if (key.equals(StringDecoder.decode(new byte[]{}, 32))) {
                        setCallbackUrl(value);
                    } else if (key.equals(StringDecoder.decode(new byte[]{}, 181))) {
                        setMerchantKey(value);
                    } else {
                        // The constructor has no branch for payAttribute, so it keeps -1 here. Any
                        // key that matches no name is kept as given.
                        putExtra(key, value);
                    }
                }
            }
        }
    }

    //Returns a new HashMap with all regular fields, plus every extra whose key is non-empty and
    // whose value is non-null.
    public static HashMap<String, String> toSignMap(PayParams payParams) {
        // Double-brace initialization builds an anonymous HashMap subclass whose initializer
        // captures payParams. String.valueOf on a null String yields the text "null", while
        // tradeNo, notifyUrl and merchantKey are put as they are, so a null in any of these three
        // becomes a null map value.
        HashMap<String, String> signMap = new HashMap<String, String>() {{
            put(StringDecoder.decode(new byte[]{}, 48), String.valueOf(payParams.getVersion()));
            put(StringDecryptKt.decode(new byte[]{}, 107), String.valueOf(payParams.getPayType()));
            put(StringDecoder.decode(new byte[]{}, 35), String.valueOf(payParams.getPayAttribute()));
            put(StringDecoder.decode(new byte[]{}, 222), String.valueOf(payParams.getCallbackUrl()));
            put(StringDecryptKt.decode(new byte[]{}, 209), String.valueOf(payParams.getChannelType()));
            put(StringDecryptKt.decode(new byte[]{}, 52), String.valueOf(payParams.getProductName()));
            put(StringDecoder.decode(new byte[]{}, 20), payParams.getTradeNo());
            put(StringDecoder.decode(new byte[]{}, 160), String.valueOf(payParams.getStatusCode()));
            // subject and remark cannot be null here, because their setters replace null with an
            // empty string.
            put(StringDecryptKt.decode(new byte[]{}, 145), payParams.getSubject());
            put(StringDecoder.decode(new byte[]{}, 125), String.valueOf(payParams.getStatusMessage()));
            put(StringDecryptKt.decode(new byte[]{}, 32), payParams.getRemark());
            put(StringDecoder.decode(new byte[]{}, 52), String.valueOf(payParams.getAmount()));
            // Floats render with a decimal point, so the default discount 0 becomes "0.0" and the
            // default scale 1 becomes "1.0".
            put(StringDecryptKt.decode(new byte[]{}, 110), String.valueOf(payParams.getDiscount()));
            put(StringDecryptKt.decode(new byte[]{}, 23), String.valueOf(payParams.getScale()));
            put(StringDecryptKt.decode(new byte[]{}, 2), payParams.getNotifyUrl());
            put(StringDecoder.decode(new byte[]{}, 139), payParams.getMerchantKey());
        }};
        // Extras are put after the regular fields, so an extra whose key equals one of the decoded
        // names replaces that field's entry.
        for (Map.Entry<String, String> entry : payParams.getExtras().entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Null or empty keys and null values are dropped, but an empty value is kept.
            if (key != null && !key.equals("") && value != null) {
                signMap.put(key, value);
            }
        }
        // Each call returns a new map, so changing it does not change this instance.
        return signMap;
    }

    //================ setters ================
    public void setCallbackUrl(String returnUrl) {
        // No null guard here, unlike setSubject, so the callback URL can become null and then
        // signs as the text "null".
        this.returnUrl = returnUrl;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void putExtra(String key, String value) {
        extras.put(key, value);
    }

    public void setSubject(String subject) {
        // Null becomes an empty string, so subject is never null.
        this.subject = subject != null ? subject : "";
    }

    public void setRemark(String remark) {
        this.remark = remark != null ? remark : "";
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    /**
     * Only -1, -2 and -3 replace statusMessage, each with its own decoded message. Any other code
     * leaves the current message as it was, so after setStatusCode(-1) then setStatusCode(0) the
     * message set for -1 remains.
     */
    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
        if (statusCode == -1) {
            statusMessage = StringDecoder.decode(new byte[]{}, 165);
        } else if (statusCode == -2) {
            statusMessage = StringDecoder.decode(new byte[]{}, 180);
        } else if (statusCode == -3) {
            statusMessage = StringDecryptKt.decode(new byte[]{}, 238);
        }
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage != null ? statusMessage : "";
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    //================ getters ================
    public String getCallbackUrl() {
        return returnUrl;
    }

    public int getVersion() {
        return version;
    }

    public int getPayType() {
        return payType;
    }

    public int getPayAttribute() {
        return payAttribute;
    }

    public String getProductName() {
        return productName;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public int getChannelType() {
        return channelType;
    }

    public HashMap<String, String> getExtras() {
        // Returns the live extras map, not a copy, so entries a caller adds to it appear in later
        // toSignMap output.
        return extras;
    }

    public String getSubject() {
        return subject;
    }

    public String getRemark() {
        return remark;
    }

    public int getAmount() {
        return amount;
    }

    public float getDiscount() {
        return discount;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public float getScale() {
        return scale;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public String getMerchantKey() {
        return merchantKey;
    }

    /**
     * Copies payType and payAttribute from the given payment info.
     * @param payInfo payment info
     */
    public void applyPayInfo(BasePayment payInfo) {
        // payAttribute has no setter, so this direct assignment is the only place it leaves its
        // default of -1.
        setPayType(payInfo.getPayType());
        payAttribute = payInfo.getPayAttribute();
    }

    public void setMerchantKey(String merchantKey) {
        this.merchantKey = merchantKey;
    }
}
