// Stand-in for the ad SDK's ReportEvent: only the members that this project's kwad code calls.
package com.kwad.sdk.core.report;

import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.base.BaseModel;
import org.json.JSONObject;
import org.json.JSONArray;

public class ReportEvent extends BaseModel {
    public int playerStatus;

    public ReportEvent() {
    }

    public ReportEvent(long actionType) {
        this.actionType = actionType;
    }

    public long actionType;
    public int adStyle;
    public int aggregateType;
    public long allIntervalDuration;
    public JSONObject appExtraJson;
    public JSONArray appList;
    public String appPackage;
    public String appVersion;
    public long blockDuration;
    public long blockTimes;
    public long bufferDuration;
    public long channelSequenceId;
    public long clickTime;
    public JSONObject clientExtraJson;
    public int closeType;
    public String componentName;
    public String componentVersion;
    public int contentSourceType;
    public int contentType;
    public long costTime;
    public long creativeId;
    public String customKey;
    public String customValue;
    public JSONArray detailList;
    public long downloadDuration;
    public int downloadSource;
    public int downloadStatus;
    public int downloadType;
    public long elapsedTime;
    public long endTime;
    public JSONArray entryList;
    public String entryPageSource;
    public int errorCode;
    public String errorMsg;
    public String extInfo;
    public JSONObject extraJson;
    public boolean fromCache;
    public int fromType;
    public int installStatus;
    public JSONArray installedApps;
    public long intervalDuration;
    public long intervalTime;
    public long llsid;
    public long loadDuration;
    public long loadEndTime;
    public long loadStartTime;
    public int loadStatus;
    public int loadType;
    public int pageType;
    public String payload;
    public long photoId;
    public long playDuration;
    public long posId;
    public long position;
    public int realShowType;
    public com.kwad.sdk.core.scene.URLPackage referUrlPackage;
    public ReportEvent.ReportStats reportStats;
    public long requestTime;
    public String requestUrl;
    public int resourceCount;
    public String resourceHash;
    public JSONArray resourceList;
    public String resourceName;
    public String resourceType;
    public String resourceUrl;
    public String resourceVersion;
    public long responseTime;
    public int retryCount;
    public String sdkApiVersion;
    public int sdkType;
    public String sdkVersion;
    public long sequenceId;
    public String sessionId;
    public long showTime;
    public String sourceTag;
    public long startTime;
    public long stayDuration;
    public long subPosition;
    public String tabName;
    public String taskName;
    public String templateId;
    public JSONArray templateList;
    public long templateVersionCode;
    public long timestamp;
    public long totalTime;
    public String trace;
    public int traceLevel;
    public int traceType;
    public int triggerType;
    public com.kwad.sdk.core.scene.URLPackage urlPackage;

    public static class ReportStats extends BaseModel {
        public int failCount;
        public int successCount;
    }

    // members the core components' AdReporter sets
    public transient AdTemplate adTemplate;
    public String tag;
    public JSONArray primaryInfos;
    public JSONArray secondaryInfos;
    public int status;
    public int sceneIndex;
    public int callTimes;
    public int sdkVersionCode;
    public int height;
    public int width;
    public String url;
    public long duration;
    public long eventTime;
    public String sceneKey;
    public String sceneValue;
    public JSONObject collectedInfo;
    public String statusMessage;
    public JSONArray dataArray;
    public JSONObject dataObject;
    public long blockTime;
    public int blockCount;
    public boolean success;
    public JSONArray valueArray;
    public String reason;
    public SceneImpl adScene;
    public long clickCount;
    public int clickSource;
    public int proxyType;
    public int proxyAction;
    public int proxyStatus;
    public String proxyExtra;

    public ReportEvent(long actionType, AdTemplate adTemplate) {
        this(actionType);
        this.adTemplate = adTemplate;
    }

    public ReportEvent(long actionType, AdTemplate adTemplate, String tag) {
        this(actionType, adTemplate);
        this.tag = tag;
    }

    /** Fills in what the event takes from its ad: the request, position and creative ids and the time. */
    public ReportEvent prepare() {
        if (timestamp == 0) {
            timestamp = System.currentTimeMillis();
        }
        if (adTemplate != null) {
            llsid = adTemplate.llsid;
            posId = adTemplate.posId;
        }
        return this;
    }
}
