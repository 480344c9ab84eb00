/*
 * Serves WebView requests from a locally unpacked offline package, returning a WebResourceResponse
 * backed by a cached file, or null when no usable entry exists. loadResource asks
 * findResourceInfo, which first tries a host remembered for the package's download URL and, on a
 * miss, reads the package's JSON index, registers a ResourceInfo per entry and remembers a host.
 * Both static concurrent maps keep this state across calls and packages. loadResource then checks
 * the file path, the MIME whitelist and the file stream before buildResponse wraps the stream, and
 * each failure leaves a reason in the caller's ReportMessage.
 */
package com.kwad.sdk.core.webview.cache;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.offline.cache.WebViewFileUtils;
import com.kwad.sdk.core.webview.offline.cache.WebViewLoadReporter;
import com.kwad.sdk.core.webview.offline.cache.WhiteList;
import com.kwad.sdk.core.webview.offline.model.ResourceInfo;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.crash.utils.StreamUtils;
import com.kwad.sdk.update.ApkPackageInfo;
import com.kwad.sdk.utils.FileUtils;
import com.xfm.og.StringDecoder;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.log.AppLog2;
import app.util.crypto.StringDecryptKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class OfflineResourceLoader {

  /**
   * Keyed by the decimal string of a key's hashCode; putResourceInfo and getResourceInfo must hash
   * the same way for lookups to hit.
   */
  private static final Map<String, ResourceInfo> resourceInfoByKey = new ConcurrentHashMap<>();
  /**
   * Download URL to the host left by the last index entry parsed; written only through putHost,
   * which skips empty values.
   */
  private static final Map<String, String> hostByName = new ConcurrentHashMap<>();

  /**
   * Lookup exceptions are caught here, so callers see only null or a response; reportMessage.msg
   * is overwritten on every failure path.
   */
  @Nullable
  public static WebResourceResponse loadResource(Context context, String h5Url, ApkPackageInfo packageInfo,
      WebViewLoadReporter.ReportMessage reportMessage, boolean isDisabled) {
    ResourceInfo resourceInfo = null;
    try {
      resourceInfo = findResourceInfo(context, packageInfo, h5Url, reportMessage);
    } catch (Exception e) {
      Logger2.printStackTraceOnly(e);
      // The reason combines a fixed prefix with the full stack trace.
      reportMessage.msg = StringDecoder.decode(new byte[]{}, 80) + AppLog2.stackTraceToString(e);
    }
    if (resourceInfo == null) {
      // Logs the reason as set by findResourceInfo, before the default below is filled in, so it
      // may log an empty message.
      logMessage(isDisabled, reportMessage.msg);
      if (TextUtils.isEmpty(reportMessage.msg)) {
        reportMessage.msg = StringDecoder.decode(new byte[]{}, 170);
      }
      return null;
    }
    if (TextUtils.isEmpty(resourceInfo.filePath)) {
      logMessage(isDisabled, StringDecoder.decode(new byte[]{}, 76) + h5Url
          + StringDecoder.decode(new byte[]{}, 89));
      reportMessage.msg = StringDecoder.decode(new byte[]{}, 57);
      return null;
    }
    if (!WhiteList.isAllowed(resourceInfo.mimeType)) {
      logMessage(isDisabled, StringDecryptKt.decrypt2(new byte[]{}, 14) + resourceInfo.mimeType
          + StringDecryptKt.decrypt2(new byte[]{}, 246));
      reportMessage.msg = StringDecryptKt.decrypt2(new byte[]{}, 137) + resourceInfo.mimeType
          + StringDecryptKt.decrypt2(new byte[]{}, 195);
      return null;
    }
    // The stream is not closed here; it is handed to the response for the WebView to read.
    BufferedInputStream is = FileUtils.openInputStream(resourceInfo.filePath);
    if (is == null) {
      logMessage(isDisabled, StringDecryptKt.decrypt2(new byte[]{}, 166) + h5Url
          + StringDecoder.decode(new byte[]{}, 112));
      reportMessage.msg = StringDecryptKt.decrypt2(new byte[]{}, 26) + resourceInfo.filePath;
      return null;
    }
    return buildResponse(is, resourceInfo);
  }

  private static String buildKey(String name, String path) {
    return name + Uri.parse(path).getPath();
  }

  private static void putHost(String downloadUrl, String host) {
    if (TextUtils.isEmpty(host) || TextUtils.isEmpty(downloadUrl)) return;
    hostByName.put(downloadUrl, host);
  }

  private static void logMessage(boolean isDisabled, String msg) {
    // A true isDisabled suppresses logging only; reporting still happens in the caller.
    if (isDisabled) return;
    Logger2.d(StringDecryptKt.decrypt2(new byte[]{}, 109), msg);
  }

  private static ResourceInfo getResourceInfo(String key) {
    return resourceInfoByKey.get(String.valueOf(key.hashCode()));
  }

  private static String getHost2(String downloadUrl) {
    return hostByName.get(downloadUrl);
  }

  /**
   * From API 21 the response carries the entry's status and a six-entry header map mixing
   * per-resource and fixed values; older levels get only MIME type, encoding and stream.
   */
  private static WebResourceResponse buildResponse(InputStream is, ResourceInfo resourceInfo) {
    String mimeType = resourceInfo.mimeType;
    WebResourceResponse webResourceResponse;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      Map<String, String> header = new HashMap<>();
      header.put(StringDecryptKt.decrypt2(new byte[]{}, 22), resourceInfo.headers.primaryValue);
      header.put(StringDecoder.decode(new byte[]{}, 13), StringDecoder.decode(new byte[]{}, 80));
      header.put(StringDecryptKt.decrypt2(new byte[]{}, 91), resourceInfo.headers.secondaryValue);
      header.put(StringDecoder.decode(new byte[]{}, 153), mimeType);
      header.put(StringDecryptKt.decrypt2(new byte[]{}, 104), resourceInfo.headers.tertiaryValue);
      header.put(StringDecoder.decode(new byte[]{}, 205), StringDecryptKt.decrypt2(new byte[]{}, 66));
      webResourceResponse = new WebResourceResponse(resourceInfo.mimeType, "", resourceInfo.status, StringDecoder.decode(new byte[]{}, 116), header, is);
    } else {
      webResourceResponse = new WebResourceResponse(mimeType, StringDecryptKt.decrypt2(new byte[]{}, 126), is);
    }
    return webResourceResponse;
  }

  private static ResourceInfo findResourceInfo(Context context, ApkPackageInfo packageInfo, String h5Url, WebViewLoadReporter.ReportMessage reportMessage) throws IOException, JSONException {
    String host = getHost2(packageInfo.downloadUrl);
    ResourceInfo resourceInfo = null;
    if (!TextUtils.isEmpty(host)) {
      // A miss here falls through and re-reads the index file even if the host is known.
      resourceInfo = getResourceInfo(buildKey(host, h5Url));
    }
    if (resourceInfo != null) return resourceInfo;// 已缓存过，不用再读取文件，只取出对应的资源就可以
    // The index location is derived from the package md5.
    String path = WebViewFileUtils.getNestedPath(context, packageInfo.md5);
    if (path == null) {
      reportMessage.msg = StringDecoder.decode(new byte[]{}, 138);
      return null;
    }
    File tagFile = new File(path);
    if (!tagFile.exists()) {
      reportMessage.msg = StringDecoder.decode(new byte[]{}, 6) + path;
      return null;
    }
    FileInputStream tagInputStream = null;
    InputStreamReader reader = null;
    try {
      tagInputStream = new FileInputStream(tagFile);
      reader = new InputStreamReader(tagInputStream);
      // Reads the whole index into memory before parsing.
      String content = StreamUtils.readAll(reader);
      if (TextUtils.isEmpty(content)) {
        reportMessage.msg = StringDecryptKt.decrypt2(new byte[]{}, 186);
        return null;
      }
      JSONObject tagsJson = new JSONObject(content);
      Iterator<String> iterator = tagsJson.keys();
      while (iterator.hasNext()) {
        String k = iterator.next();
        JSONObject itemJson = tagsJson.getJSONObject(k);
        ResourceInfo info = new ResourceInfo();
        info.parseJson(itemJson);
        // host is reassigned each iteration, so after the loop it holds the last entry's host; an
        // index with no keys leaves the earlier value.
        host = info.host = Uri.parse(StringDecryptKt.decrypt2(new byte[]{}, 38) + k).getHost();
        // Each entry's file is the key placed under the package's sub-directory.
        info.filePath = WebViewFileUtils.getSubDirFile(context, packageInfo.md5) + StringDecryptKt.decrypt2(new byte[]{}, 153) + k;
        if (TextUtils.isEmpty(info.mimeType)) {
          // Fallback guesses the type from the file name extension; a null result is left for
          // WhiteList to judge.
          info.mimeType = URLConnection.getFileNameMap().getContentTypeFor(info.filePath);
        }
        // Stored under the raw index key, which buildKey must reproduce.
        putResourceInfo(k, info);
      }
      putHost(packageInfo.downloadUrl, host);
      // Returns null when this URL's path has no entry.
      return getResourceInfo(buildKey(host, h5Url));
    } finally {
      // Both are closed in finally, so an empty index or a JSON error still releases the file.
      IoUtils.closeQuietly(tagInputStream);
      IoUtils.closeQuietly(reader);
    }
  }

  private static void putResourceInfo(String key, ResourceInfo resourceInfo) {
    // Distinct keys with equal hash codes share one slot, the later put replacing the earlier.
    resourceInfoByKey.put(String.valueOf(key.hashCode()), resourceInfo);
  }
}
