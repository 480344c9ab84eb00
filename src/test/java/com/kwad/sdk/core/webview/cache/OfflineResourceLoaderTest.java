package com.kwad.sdk.core.webview.cache;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.kwad.sdk.core.webview.offline.cache.WebViewLoadReporter;
import com.kwad.sdk.update.ApkPackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OfflineResourceLoaderTest {
    // The package's tag file and the allowed mime types are hidden strings (empty here), so a stored
    // package's files cannot be served; the report's wording is hidden too, only the path shows.
    @Test
    public void aPackageNotStoredGivesNoResponseAndReportsItsMissingPath() {
        ApkPackageInfo packageInfo = new ApkPackageInfo();
        packageInfo.downloadUrl = "scene-1";
        packageInfo.md5 = "absent-package";
        WebViewLoadReporter.ReportMessage report = new WebViewLoadReporter.ReportMessage();

        assertNull(OfflineResourceLoader.loadResource(ApplicationProvider.getApplicationContext(),
                "https://localhost/index.html", packageInfo, report, false));
        assertTrue(report.msg, report.msg.contains("absent-package"));
    }
}
