// Stand-in for the ad SDK's commercial-config service (implemented by the host that runs the SDK).
package com.kwad.sdk.service.api;

public interface CommercialConfigService {
    String getConfigJson();

    String getAdLogConfig();

    boolean isAutoInstallEnabled();

    int getMaxRetryCount();

    boolean isFrequencyConfigEnabled();

    boolean isIntervalConfigEnabled();

    boolean isConfigEnabled();

    boolean isAdBrowseDisabled();

    boolean isIpDirectEnabled();

    int getIpDirectLatencyThreshold();

    boolean isOtherIpProbeEnabled();

    boolean isHttpProxyEnabled();

    /** The package names whose install state the server asks about. */
    java.util.List<String> getConfigPackageNames();

    /** Intent flags for opening a deep link of this scheme; -1 for none. */
    int getLaunchFlags(String scheme);
}
