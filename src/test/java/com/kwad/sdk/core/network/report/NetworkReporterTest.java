package com.kwad.sdk.core.network.report;

import static org.junit.Assert.assertEquals;

import com.kwad.sdk.core.network.ReportData;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NetworkReporterTest {
    // The report's url filters are hidden strings (empty here) and skip every report, so the data is read directly.
    @Test
    public void recordsTheModeTheCallerSets() throws Exception {
        NetworkReporter reporter = new NetworkReporter();
        reporter.setMode(2);
        Field data = NetworkReporter.class.getDeclaredField("reportData");
        data.setAccessible(true);
        assertEquals(2, ((ReportData) data.get(reporter)).mode);
    }
}
