// Stand-in for the ad SDK's ad-log entry: what one ad event log carries (filled by AdLogBuilder).
package com.kwad.sdk.core.adlog.builder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.adlog.AdLogReport;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.SourceHelper;

public class AdLogInfo {
    public int type;
    public AdTemplate adTemplate;
    /** The model whose JSON is sent as the log's content. */
    public JsonModel jsonModel;
    public int scene;
    public int reportFlag;
    public long timestamp;
    public AdLogReport.AdLogTemplate reportConfig;
    public int mediaScene;
    public int subMediaScene;
    public int pageType;
    public int downloadSource;
    public int status;
    public int installedFrom;
    public int errorCode;
    public int basket;
    public int impressionSupplementType;
    public int remainPlayCount;
    public int interactLocation;
    public int unionType;
    public int videoPlayFinishCount;
    public int adCallType;
    public int videoCount;
    public String drawActionBarTimes;
    public String thirdInterest;
    public String prevTitle;
    public String channel;
    public SourceHelper.SourceInfo sourceInfo;
    public double bidPrice;
    public String blackAreaRange;
    public int actionType;
    public int elementType;
    public int sceneType;
    public double shakeValue;
    public int slideDistance;
    public int style;

    public static AdLogInfo create() {
        return new AdLogInfo();
    }

    public AdLogInfo setScene(int scene) {
        this.scene = scene;
        return this;
    }

    public AdLogInfo setReportFlag(int reportFlag) {
        this.reportFlag = reportFlag;
        return this;
    }

    public void setInteractLocation(int interactLocation) {
        this.interactLocation = interactLocation;
    }

    public AdLogReport.AdLogTemplate getAdLogTemplate() {
        return reportConfig;
    }

    public void setAdLogTemplate(AdLogReport.AdLogTemplate template) {
        this.reportConfig = template;
    }
}
