/*
 * Holds the connect, read and write timeouts in seconds, each defaulting to 60, plus a string
 * parameter map that keeps insertion order. The timeout setters return this so calls can be
 * chained, while the parameter methods return nothing.
 */
package app.net.http;

import app.util.crypto.StringDecryptKt;

import com.xfm.og.StringDecoder;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求配置 <p>
 */
public class RequestConfig {

    /**
     * 超时时间
     */
    public int connectTimeout = 60;
    /**
     * A LinkedHashMap keeps insertion order, which also fixes the order these entries show in
     * toString.
     */
    public Map<String, String> params = new LinkedHashMap<>();
    /**
     * 超时时间
     */
    public int readTimeout = 60;
    /**
     * 超时时间
     */
    public int writeTimeout = 60;

    public RequestConfig setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    /**
     * A null argument is ignored and the current map kept; any other map is stored as the same
     * object, not copied.
     */
    public void setParams(Map<String, String> params) {
        if (params != null) {
            this.params = params;
        }


    }

    public Map<String, String> getParams() {
        return params;
    }

    public RequestConfig setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
        return this;
    }

    public RequestConfig setWriteTimeout(int writeTimeout) {
        this.writeTimeout = writeTimeout;
        return this;
    }

    public String getParam(String key) {
        // Returns null for a missing key.
        return params.get((key));
    }
    // 放入一组值
    public void putParam(String key, String value) {
        this.params.put(key, value);
    }

    @Override
    public String toString() {
        // Concatenates the labels decoded by StringDecryptKt and StringDecoder with each value,
        // closed by a brace.
        return StringDecryptKt.decrypt(new byte[]{}, 196) + connectTimeout +
                StringDecryptKt.decrypt(new byte[]{}, 125) + params +
                StringDecryptKt.decrypt(new byte[]{}, 225) + readTimeout +
                StringDecoder.decode(new byte[]{}, 246) + writeTimeout
                + '}';
    }

}
