// Stand-in for the CSJ/Pangle mediation SDK's user-segment info that the app hands in.
package com.bytedance.sdk.openadsdk.mediation.init;

import java.util.Map;

public interface MediationConfigUserInfoForSegment {
    String getUserId();

    String getChannel();

    String getSubChannel();

    int getAge();

    String getGender();

    String getUserValueGroup();

    Map<String, String> getCustomInfos();
}
