// Stand-in for the ad SDK's NetworkError: a network failure's code and message.
package com.kwad.sdk.core.network;

public class NetworkError {
    public static final NetworkError FAILED = new NetworkError(-1000, "network error");
    public static final NetworkError TIMEOUT = new NetworkError(-1001, "network timeout");
    public static final NetworkError DATA_EMPTY = new NetworkError(-1002, "empty data");
    public static final NetworkError PARSE_ERROR = new NetworkError(-1003, "parse error");
    public static final NetworkError OTHER_ERROR = new NetworkError(-1004, "other error");
    // the same errors under the other names that callers use
    public static final NetworkError unknownError = FAILED;
    public static final NetworkError timeoutError = TIMEOUT;
    public static final NetworkError EMPTY_DATA = DATA_EMPTY;

    public final int errorCode;
    public final String msg;

    public NetworkError(int errorCode, String msg) {
        this.errorCode = errorCode;
        this.msg = msg;
    }
}
