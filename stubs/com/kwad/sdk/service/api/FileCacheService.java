// Stand-in for the ad SDK's file-cache service (implemented by the host that runs the SDK).
package com.kwad.sdk.service.api;

import java.io.File;

public interface FileCacheService {
    File getCachedFile(String url);

    void download(boolean force, String url, String fileName, String md5);
}
