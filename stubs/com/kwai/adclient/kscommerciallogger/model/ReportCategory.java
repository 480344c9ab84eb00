// Stand-in for the ad SDK's commercial-log report categories.
package com.kwai.adclient.kscommerciallogger.model;

public enum ReportCategory {
    DEFAULT
}
