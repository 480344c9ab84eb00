/*
 * Sends a batch of cached action records to the upload URL from RuleManager's DeviceInfo in a
 * single HTTP request on the calling thread. upload adds the records and a timestamp to the
 * device's base body, and buildBody either sends that as-is in plain mode or wraps and signs it
 * through encryptBody. post writes the body, reads the response and counts each failure in the
 * shared failureCount. The callback fires only on an HTTP 200 whose JSON result field equals 1,
 * and only then does ActionCache drop the uploaded records.
 */
package com.kwad.sdk.report;

import com.kwad.sdk.utils.JsonHelper;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.xfm.og.StringDecoder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public class ActionUploader {
    // consecutive failed uploads; reset by a successful upload or by the one upload skipped after too many
    private static int failureCount;

    @WorkerThread
    public static void upload(List<ActionReport> actions, UploadCallback callback) {
        // After 11 consecutive failures this call skips the network entirely and resets the
        // counter; the callback is not called, so the records stay in ActionCache for the next
        // attempt.
        if (failureCount > 10) {
            failureCount = 0;
            RuleUtils.sendLog(StringDecoder.decode(new byte[]{}, 222), StringDecoder.decode(new byte[]{}, 65));
            return;
        }
        DeviceInfo deviceInfo = RuleManager.getInstance().getDeviceInfo();
        Map<String, String> requestHeader = deviceInfo.getRequestHeader();
        JSONObject baseBody = deviceInfo.getBaseBody();
        // The record list and the current time are put into the device base body, which is then
        // serialised whole as the request body.
        JsonHelper.putValue(baseBody, StringDecryptKt.decrypt(new byte[]{}, 158), actions);
        JsonHelper.putValue(baseBody, StringDecryptKt.decrypt(new byte[]{}, 166), System.currentTimeMillis());
        post(deviceInfo.getUploadUrl(), requestHeader, buildBody(requestHeader, baseBody), callback);
    }

    // wraps the encoded body together with sdk version and app id, and signs the request headers
    private static String encryptBody(Map<String, String> headers, String body) {
        DeviceInfo deviceInfo = RuleManager.getInstance().getDeviceInfo();
        JSONObject baseBody = new JSONObject();
        JsonHelper.putValue(baseBody, StringDecoder.decode(new byte[]{}, 65), deviceInfo.getSdkVersion());
        JsonHelper.putValue(baseBody, StringDecoder.decode(new byte[]{}, 135), deviceInfo.getAppId());
        JsonHelper.putValue(baseBody, StringDecoder.decode(new byte[]{}, 50), PayloadCodec.encode(body));
        // Receives the same headers map that post later applies, and signs the final wrapped JSON
        // text, so the signed content matches the bytes sent.
        PayloadCodec.signRequest(deviceInfo.getUploadUrl(), headers, baseBody.toString());
        return baseBody.toString();
    }

    /**
     * The finally block closes both readers even when readText throws; readText also closes the
     * reader itself.
     */
    private static String readStream(InputStream inputStream) throws IOException {
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            inputStreamReader = new InputStreamReader(inputStream);
            bufferedReader = new BufferedReader(inputStreamReader, 1024);
            return readText(bufferedReader);
        } finally {
            RuleUtils.closeQuietly(bufferedReader);
            RuleUtils.closeQuietly(inputStreamReader);
        }
    }

    private static String buildBody(Map<String, String> headers, JSONObject baseBody) {
        // Plain mode posts the base body text unchanged; otherwise the text is encoded, wrapped
        // with SDK version and app id, and the headers are signed first.
        return RuleManager.getInstance().getDeviceInfo().isPlainMode() ? baseBody.toString() : encryptBody(headers, baseBody.toString());
    }

    private static void post(String url, Map<String, String> headers, String body, UploadCallback callback) {
        HttpURLConnection httpURLConnection = null;
        OutputStream outputStream = null;
        try {
            httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
            httpURLConnection.setDoInput(true);
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setRequestMethod(StringDecoder.decode(new byte[]{}, 62));
            httpURLConnection.setRequestProperty(StringDecoder.decode(new byte[]{}, 249), StringDecoder.decode(new byte[]{}, 129));
            // Connecting may take up to 10 seconds and reading up to 30 seconds before an
            // exception ends the attempt as a failure.
            httpURLConnection.setConnectTimeout(10000);
            httpURLConnection.setReadTimeout(30000);
            httpURLConnection.setUseCaches(false);
            // Caller headers are applied after the fixed property, so a header with the same name
            // replaces it.
            applyHeaders(httpURLConnection, headers);
            httpURLConnection.connect();
            // An empty body opens no output stream, and the request is sent with no payload.
            if (!TextUtils.isEmpty(body)) {
                outputStream = httpURLConnection.getOutputStream();
                outputStream.write(body.getBytes());
                outputStream.flush();
            }
            int responseCode = httpURLConnection.getResponseCode();
            if (responseCode == 200) {
                String readResponse = readResponse(httpURLConnection.getInputStream());
                new StringBuilder(StringDecryptKt.decrypt(new byte[]{}, 235)).append(readResponse);
                RuleUtils.logDebug();
                // readResponse returns null on a read error, and TextUtils.isEmpty treats null as
                // empty, so both count as a failure.
                if (TextUtils.isEmpty(readResponse)) {
                    failureCount++;
                    RuleUtils.logDebug();
                } else {
                    // optInt yields 0 when the field is missing, so a JSON reply without it counts
                    // as a failure; a reply that is not JSON throws and reaches the catch below.
                    int optInt = new JSONObject(readResponse).optInt(StringDecryptKt.decrypt(new byte[]{}, 174));
                    if (optInt == 1) {
                        failureCount = 0;
                        callback.onSuccess();
                    } else {
                        failureCount++;
                        new StringBuilder(StringDecryptKt.decrypt(new byte[]{}, 98)).append(optInt);
                        RuleUtils.logDebug();
                    }
                }
            } else {
                failureCount++;
                new StringBuilder(StringDecryptKt.decrypt(new byte[]{}, 121)).append(responseCode);
                RuleUtils.logDebug();
            }
        } catch (Exception e) {
            // Any exception in connecting, writing, reading or parsing adds one failure, and the
            // callback is not called.
            failureCount++;
            RuleUtils.logError();
        } finally {
            RuleUtils.disconnectQuietly(httpURLConnection);
            RuleUtils.closeQuietly(outputStream);
        }
    }

    private static void applyHeaders(HttpURLConnection connection, Map<String, String> headers) {
        if (headers != null && connection != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Copies the reader into a string in 1024-char chunks until read returns -1, then closes the
     * reader.
     */
    private static String readText(Reader reader) throws IOException {
        StringWriter stringWriter = new StringWriter();
        try {
            stringWriter = new StringWriter();
            char[] buffer = new char[1024];
            while (true) {
                int read = reader.read(buffer);
                if (read == -1) {
                    return stringWriter.toString();
                }
                stringWriter.write(buffer, 0, read);
            }
        } finally {
            RuleUtils.closeQuietly(reader);
            RuleUtils.closeQuietly(stringWriter);
        }
    }

    /**
     * Returns null instead of throwing when the stream cannot be read, and closes the stream in
     * every case.
     */
    private static String readResponse(InputStream stream) {
        String str = null;
        try {
            str = readStream(stream);
        } catch (IOException e) {
            RuleUtils.logError();
        } finally {
            RuleUtils.closeQuietly(stream);
        }
        return str;
    }

    public interface UploadCallback {
        void onSuccess();
    }
}
