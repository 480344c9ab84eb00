/*
 * Turns ad lifecycle moments into ReportEvent objects and passes them to ReportManager. Each
 * method creates an event with a fixed numeric id, either alone or bound to an AdTemplate, copies
 * its arguments into that event's public fields and reports it right away. buildSceneEvent is the
 * exception: it returns its event unsent, and reportKeyValue sends it through reportWithFlag. Two
 * timestamp reports send nothing unless SdkConfigAccessor enables them. The install report is sent
 * at most once per process through a static flag. The single instance is reached through
 * getInstance and the nested InstanceHolder.
 */
package com.kwad.components.core.report;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwad.components.core.proxy.model.ProxyReportInfo;
import com.kwad.sdk.collector.InfoCollector;
import com.kwad.sdk.components.AppInfoComponent;
import com.kwad.sdk.components.ComponentManager;
import com.kwad.sdk.core.config.SdkConfigAccessor;
import com.kwad.sdk.core.log.SdkLogger;
import com.kwad.sdk.core.report.ReportEvent;
import com.kwad.sdk.core.report.ReportManager;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.ClickUtils;
import com.kwad.sdk.utils.ExecutorUtils;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.Task;
import com.xfm.og.StringDecoder;

import java.util.List;

import app.util.crypto.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdReporter {
	/**
	 * Static, so the once-only guard in reportInstallOnce covers the whole process. It is set
	 * before the background task is scheduled, so a repeat call returns even if the first task has
	 * not run yet.
	 */
	private static boolean installReported;
	
	/**
	 * Event carrying only its id; callers fill in the fields that id needs.
	 */
	public static ReportEvent newEvent(long eventId) {
		return new ReportEvent(eventId);
	}
	
	/**
	 * Template-bound event that also passes the caller's string to the ReportEvent constructor as
	 * a tag.
	 */
	private static ReportEvent newTemplateEventWithTag(long eventId, AdTemplate adTemplate, String tag) {
		return new ReportEvent(eventId, adTemplate, tag);
	}
	
	private static ReportEvent newTemplateEvent(long eventId, AdTemplate adTemplate) {
		return new ReportEvent(eventId, adTemplate);
	}
	
	/**
	 * InstanceHolder creates its instance when that class is first loaded, which happens on the
	 * first call here.
	 */
	public static AdReporter getInstance() {
		return InstanceHolder.getInstance();
	}
	
	/**
	 * Sends event 11 only if an AppInfoComponent is registered; otherwise nothing is reported.
	 * collectInfos is expected to return at least two arrays, and entries 0 and 1 become the
	 * primary and secondary infos.
	 */
	public final void reportSdkInfo(Context context) {
		ReportEvent event = newEvent(11);
		AppInfoComponent notInitComp = ComponentManager.get(AppInfoComponent.class);
		if (notInitComp != null) {
			JSONArray[] infosArray = notInitComp.collectInfos(context, SdkConfigAccessor.getAwuList());
			event.primaryInfos = infosArray[0];
			event.secondaryInfos = infosArray[1];
			ReportManager.report(event);
		}
	}
	
	public final void reportCountEvent(int cnt) {
		ReportEvent event = newEvent(10107L);
		// Event 10107 has no count field, so the count goes into status.
		event.status = cnt;
		ReportManager.report(event);
	}
	
	public final void reportAdShow(@NonNull AdTemplate adTemplate) {
		ReportManager.report(newTemplateEvent(10007L, adTemplate));
	}
	
	public final void reportPageEnter(@NonNull AdTemplate adTemplate) {
		ReportManager.report(newTemplateEvent(10208L, adTemplate));
	}
	
	public final void reportPageExit(@NonNull AdTemplate adTemplate) {
		ReportManager.report(newTemplateEvent(10209L, adTemplate));
	}
	
	public final void reportSceneIndex(int index) {
		ReportEvent event = newEvent(10104L);
		event.sceneIndex = index;
		ReportManager.report(event);
	}
	
	/**
	 * Returns without reporting when timestamp reporting is disabled in config. Otherwise it
	 * records the current wall-clock time, the call count, the position id and a fixed version
	 * code literal.
	 */
	public final void reportTimestampEvent(long posId, int times) {
		if (!SdkConfigAccessor.isTimestampReportEnabled()) {
			return;
		}
		ReportEvent event = newEvent(20000L);
		event.timestamp = System.currentTimeMillis();
		event.callTimes = times;
		event.posId = posId;
		event.sdkVersionCode = 3037605;
		ReportManager.report(event);
	}
	
	public final void reportAdStatusEvent(AdTemplate adTemplate, int rate) {
		ReportEvent event = newTemplateEvent(10108L, adTemplate);
		event.status = rate;
		ReportManager.report(event);
	}
	
	public final void reportAdSizeEvent(@NonNull AdTemplate adTemplate, int height, int width) {
		ReportEvent event = newTemplateEvent(12006L, adTemplate);
		event.height = height;
		event.width = width;
		ReportManager.report(event);
	}
	
	/**
	 * prepare() runs before the URL and error are filled in. The URL is the ad info's H5 URL when
	 * the template has ad info, and the template URL otherwise.
	 */
	public final void reportAdErrorDetail(@NonNull AdTemplate adTemplate, int statusCode, int loadCode) {
		ReportEvent event = newTemplateEvent(10002L, adTemplate);
		event.prepare();
		if (AdInfoHelper2.hasAdInfo(adTemplate)) {
			event.url = AdInfoHelper.getH5Url(AdInfoHelper2.getAdInfo(adTemplate));
		} else {
			event.url = AdInfoHelper2.getTemplateUrl(adTemplate);
		}
		// statusCode and loadCode are packed into a two-entry JSON object string; for example, 404
		// and 2 give an object holding those two numbers. If JSON building throws, the stack trace
		// is logged and the event is still reported without that error text.
		try {
			JSONObject object = new JSONObject();
			object.put(StringDecoder.decode(new byte[]{}, 207), statusCode);
			object.put(StringDecoder.decode(new byte[]{}, 83), loadCode);
			event.errorMsg = object.toString();
		} catch (JSONException jsonException) {
			SdkLogger.printStackTraceOnly(jsonException);
		}
		ReportManager.report(event);
	}
	
	public final void reportAdDuration(@NonNull AdTemplate adTemplate, long time) {
		ReportEvent event = newTemplateEvent(10202L, adTemplate);
		event.duration = time;
		ReportManager.report(event);
	}
	
	public final void reportAdLongValue(AdTemplate adTemplate, long value) {
		ReportEvent event = newTemplateEvent(10206L, adTemplate);
		event.costTime = value;
		ReportManager.report(event);
	}
	
	public final void reportAdTimestamp(AdTemplate adTemplate, long time) {
		ReportEvent event = newTemplateEvent(10207L, adTemplate);
		event.eventTime = time;
		ReportManager.report(event);
	}
	
	/**
	 * Builds event 12200 without sending it, so callers can pick how it is reported;
	 * reportKeyValue sends it with a flag.
	 */
	public final ReportEvent buildSceneEvent(String key, String value) {
		ReportEvent event = newEvent(12200L);
		event.sceneKey = key;
		event.sceneValue = value;
		return event;
	}
	
	/**
	 * Only the first call does work: it schedules a background task that collects device info
	 * through InfoCollector and reports event 8. Later calls return at once.
	 */
	public final void reportInstallOnce() {
		if (installReported) {
			return;
		}
		installReported = true;
		// Collection runs on an ExecutorUtils worker, so the caller does not wait for it.
		ExecutorUtils.execute(new Task() {
			@Override
			public final void doTask() {
				ReportEvent event = newEvent(8L);
				event.collectedInfo = InfoCollector.collect();
				ReportManager.report(event);
			}
		});
	}
	
	public final void reportStartEvent() {
		ReportManager.report(newEvent(10101L));
	}
	
	public final void reportStopEvent() {
		ReportManager.report(newEvent(10106L));
	}
	
	public final void reportAdError(@NonNull AdTemplate adTemplate, String url, String error) {
		ReportEvent event = newTemplateEvent(10003L, adTemplate);
		event.url = url;
		event.errorMsg = error;
		ReportManager.report(event);
	}
	
	public final void reportAdErrorWithSource(@NonNull AdTemplate adTemplate, String url, String error) {
		ReportEvent event = newTemplateEvent(10005L, adTemplate);
		if (AdInfoHelper2.hasAdInfo(adTemplate)) {
			event.url = AdInfoHelper.getH5Url(AdInfoHelper2.getAdInfo(adTemplate));
		} else {
			event.url = AdInfoHelper2.getTemplateUrl(adTemplate);
		}
		event.url = url;
		event.errorMsg = error;
		ReportManager.report(event);
	}
	
	/**
	 * Status is fixed at 1 and the caller's message is stored as statusMessage.
	 */
	public final void reportAdMessage(AdTemplate adTemplate, int rate, String error) {
		ReportEvent event = newTemplateEvent(10109L, adTemplate);
		event.status = 1;
		event.statusMessage = error;
		ReportManager.report(event);
	}
	
	public final void reportJsonArray(@NonNull JSONArray data) {
		ReportEvent event = newEvent(10200L);
		event.dataArray = data;
		ReportManager.report(event);
	}
	
	/**
	 * Writes times into the caller's own JSON object under a key before attaching it, so the
	 * caller's object is changed as well.
	 */
	public final void reportJsonObject(@NonNull JSONObject data, int times) {
		ReportEvent event = newEvent(10201L);
		JsonUtils.putValue(data, StringDecryptKt.decrypt2(new byte[]{}, 242), times);
		event.dataObject = data;
		ReportManager.report(event);
	}
	
	/**
	 * Same config gate as reportTimestampEvent, but the trace and the position id are read from
	 * the template's ad info instead of being passed in.
	 */
	public final void reportTimestampTrace(AdTemplate adTemplate, int times) {
		if (!SdkConfigAccessor.isTimestampReportEnabled()) {
			return;
		}
		AdInfo adInfo = AdInfoHelper2.getAdInfo(adTemplate);
		ReportEvent event = newEvent(20000L);
		event.timestamp = System.currentTimeMillis();
		event.callTimes = times;
		event.trace = adInfo.trace;
		event.sdkVersionCode = 3037605;
		event.posId = AdInfoHelper2.getPosId(adTemplate);
		ReportManager.report(event);
	}
	
	/**
	 * The flag is handed unchanged to ReportManager.reportWithFlag along with a scene event built
	 * from the key and value.
	 */
	public final void reportKeyValue(String key, String value, boolean flag) {
		ReportManager.reportWithFlag(buildSceneEvent(key, value), flag);
	}
	
	/**
	 * The int argument serves as the event id, widened to long, and the string becomes the event's
	 * tag.
	 */
	public final void reportAdEventWithCode(int times, @NonNull AdTemplate adTemplate, String error) {
		ReportManager.report(newTemplateEventWithTag(times, adTemplate, error));
	}
	
	public final void reportAdErrorMessage(@NonNull AdTemplate adTemplate, int errorCode, String error) {
		ReportEvent event = newTemplateEvent(107L, adTemplate);
		event.errorCode = errorCode;
		event.errorMsg = error;
		ReportManager.report(event);
	}
	
	public final void reportBlockEvent(@NonNull AdTemplate adTemplate, long blockTime, long blockDuration, int blockCount) {
		ReportEvent event = newTemplateEvent(10203L, adTemplate);
		event.blockTime = blockTime;
		event.blockDuration = blockDuration;
		event.blockCount = blockCount;
		ReportManager.report(event);
	}
	
	/**
	 * valueArray is set only for a non-empty list; for example, [3, 5] becomes the JSON array
	 * [3,5], and an empty list leaves the field unset. A null list throws on size().
	 */
	public final void reportIntList(boolean value, List<Integer> list) {
		ReportEvent event = newEvent(10204L);
		event.success = value;
		if (list.size() > 0) {
			JSONArray array = new JSONArray();
			for (Integer item : list) {
				array.put(item);
			}
			event.valueArray = array;
		}
		ReportManager.report(event);
	}
	
	public final void reportSceneEvent(SceneImpl sceneImpl, boolean value, String error) {
		ReportEvent event = newEvent(10216L);
		event.success = value;
		event.reason = error;
		event.adScene = sceneImpl;
		ReportManager.report(event);
	}
	
	/**
	 * The click time comes from the template through ClickUtils, not from the caller. The caller
	 * supplies the count and the click source.
	 */
	public final void reportClickEvent(@NonNull AdTemplate adTemplate, long clickCnt, int v) {
		ReportEvent event = newTemplateEvent(104L, adTemplate);
		event.clickTime = ClickUtils.getClickTime(adTemplate);
		event.clickCount = clickCnt;
		event.clickSource = v;
		ReportManager.report(event);
	}
	
	/**
	 * Copies the four proxy fields (type, action, status and extra) one by one onto event 10215.
	 */
	public final void reportCommonEvent(ProxyReportInfo commonCommonParams) {
		ReportEvent event = newEvent(10215L);
		event.proxyType = commonCommonParams.proxyType;
		event.proxyAction = commonCommonParams.proxyAction;
		event.proxyStatus = commonCommonParams.proxyStatus;
		event.proxyExtra = commonCommonParams.proxyExtra;
		ReportManager.report(event);
	}
	
	/**
	 * Class initialization runs once, so every call to getInstance returns the same AdReporter.
	 */
	public static final class InstanceHolder {
		private static final AdReporter INSTANCE = new AdReporter();
		
		public static AdReporter getInstance() {
			return INSTANCE;
		}
	}
}
