// Stand-in for the ad SDK's HTTP response: status codes, body text and the exception of a failed request.
package com.kwad.sdk.core.network;

public class HttpResponse {
    public int code;
    public int httpCode;
    /** The HTTP status; -1 until a response arrives. */
    public int statusCode = -1;
    public String body;
    public Exception exception;
}
