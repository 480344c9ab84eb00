// Stand-in for the ad SDK's HttpDnsInfo: only the members that this project's kwad code calls.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.BaseModel;
import java.util.List;

public class HttpDnsInfo extends BaseModel {
    public List<IpInfo> backUpList;
    public List<IpInfo> otherList;
    public List<IpInfo> recommendList;

    public static class IpInfo extends BaseModel {
        public String ip;
        public int weight;
    }
}
