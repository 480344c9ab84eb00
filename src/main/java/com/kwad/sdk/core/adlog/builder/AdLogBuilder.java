/*
 * Collects the fields of one ad log entry into a single AdLogInfo through chained setters, each of
 * which writes one field and returns the same builder so calls can be strung together. The
 * AdLogInfo is created once in the constructor and getParams hands out that same object, so a
 * setter called after getParams still changes what the earlier caller holds. withTemplateReport
 * works differently from the rest: it creates the report configuration only if none exists and
 * binds a template into it. Calling withReportConfig afterwards replaces that bound configuration,
 * while calling withTemplateReport after withReportConfig changes the object that was passed in.
 */
package com.kwad.sdk.core.adlog.builder;

import com.kwad.sdk.core.adlog.AdLogReport;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.track.AdTrackLog;
import com.kwad.sdk.function.Filter;
import com.kwad.sdk.utils.SourceHelper;
import com.xfm.og.StringDecoder;

public final class AdLogBuilder {
  /**
   * The one parameter object every setter writes into; it is final, so a builder never moves on to
   * a fresh AdLogInfo and cannot be reset for reuse.
   */
  private final AdLogInfo logInfo;

  public AdLogBuilder() {
    this.logInfo = new AdLogInfo();
  }

  /**
   * Returns the live object rather than a copy, so this is normally the last call in a chain.
   */
  public final AdLogInfo getParams() {
    return this.logInfo;
  }

  public final AdLogBuilder withActionType(int actionType) {
    logInfo.actionType = actionType;
    return this;
  }

  public final AdLogBuilder withElementType(int elementType) {
    logInfo.elementType = elementType;
    return this;
  }

  public final AdLogBuilder setSceneType(int sceneType) {
    logInfo.sceneType = sceneType;
    return this;
  }

  public final AdLogBuilder setShakeValue(double shakeValue) {
    logInfo.shakeValue = shakeValue;
    return this;
  }

  public final AdLogBuilder setSlideDistance(int slideDistance) {
    logInfo.slideDistance = slideDistance;
    return this;
  }

  public final AdLogBuilder setStyle(int style) {
    logInfo.style = style;
    return this;
  }

  public final AdLogBuilder withTimestamp(long timestamp) {
    logInfo.timestamp = timestamp;
    return this;
  }

  public final AdLogBuilder withReportConfig(AdLogReport.AdLogTemplate config) {
    logInfo.reportConfig = config;
    return this;
  }

  public final AdLogBuilder withMediaScene(int mediaScene) {
    logInfo.mediaScene = mediaScene;
    return this;
  }

  public final AdLogBuilder withSubMediaScene(int subMediaScene) {
    logInfo.subMediaScene = subMediaScene;
    return this;
  }

  public final AdLogBuilder withPageType(int pageType) {
    logInfo.pageType = pageType;
    return this;
  }

  public final AdLogBuilder withDownloadSource(int downloadSource) {
    logInfo.downloadSource = downloadSource;
    return this;
  }

  public final AdLogBuilder withStatus(int status) {
    logInfo.status = status;
    return this;
  }

  public final AdLogBuilder withInstalledFrom(int installedFrom) {
    logInfo.installedFrom = installedFrom;
    return this;
  }

  public final AdLogBuilder withErrorCode(int errorCode) {
    logInfo.errorCode = errorCode;
    return this;
  }

  public final AdLogBuilder withBasket(int basket) {
    logInfo.basket = basket;
    return this;
  }

  public final AdLogBuilder withImpressionSupplementType(int impressionSupplementType) {
    logInfo.impressionSupplementType = impressionSupplementType;
    return this;
  }

  public final AdLogBuilder withRemainPlayCount(int remainPlayCount) {
    logInfo.remainPlayCount = remainPlayCount;
    return this;
  }

  /**
   * Unlike the other setters, this one goes through a method on AdLogInfo instead of assigning the
   * field, so whatever that method does with the value applies here.
   */
  public final AdLogBuilder withInteractLocation(int interactLocation) {
    logInfo.setInteractLocation(interactLocation);
    return this;
  }

  public final AdLogBuilder withUnionType(int unionType) {
    logInfo.unionType = unionType;
    return this;
  }

  public final AdLogBuilder withVideoPlayFinishCount(int videoPlayFinishCount) {
    logInfo.videoPlayFinishCount = videoPlayFinishCount;
    return this;
  }

  public final AdLogBuilder withAdCallType(int adCallType) {
    logInfo.adCallType = adCallType;
    return this;
  }

  public final AdLogBuilder withVideoCount(int videoCount) {
    logInfo.videoCount = videoCount;
    return this;
  }

  public final AdLogBuilder withDrawActionBarTimes(String drawActionBarTimes) {
    logInfo.drawActionBarTimes = drawActionBarTimes;
    return this;
  }

  public final AdLogBuilder withThirdInterest(String thirdInterest) {
    logInfo.thirdInterest = thirdInterest;
    return this;
  }

  public final AdLogBuilder withPrevTitle(String prevTitle) {
    logInfo.prevTitle = prevTitle;
    return this;
  }

  public final AdLogBuilder withChannel(String channel) {
    logInfo.channel = channel;
    return this;
  }

  public final AdLogBuilder withSourceInfo(SourceHelper.SourceInfo sourceInfo) {
    logInfo.sourceInfo = sourceInfo;
    return this;
  }

  public final AdLogBuilder withBidPrice(double bidPrice) {
    logInfo.bidPrice = bidPrice;
    return this;
  }

  public final AdLogBuilder withBlackAreaRange(int type, int rangeIndex) {
    // Builds one string from the two numbers with a decoded separator between them: for type 2 and
    // rangeIndex 5 the result is "2", then the separator, then "5". The int plus String addition
    // makes the whole expression string concatenation.
    logInfo.blackAreaRange = type + StringDecoder.decode(new byte[]{44}, 64) + rangeIndex;
    return this;
  }

  public final AdLogBuilder withTemplateReport(AdTemplate adTemplate,
      String reportTag, String manageTag, Filter<AdTrackLog> filter) {
    // A configuration is created only when none was set, so one supplied earlier through
    // withReportConfig is kept and the template is bound into that caller-owned object.
    if (this.logInfo.reportConfig == null) {
      this.logInfo.reportConfig = new AdLogReport.AdLogTemplate();
    }
    this.logInfo.reportConfig.bindTemplate(adTemplate, reportTag, manageTag, filter);
    return this;
  }
}
