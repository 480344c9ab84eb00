/*
 * Builds commercial monitoring events, each marked with a fixed status code for one loading stage,
 * and hands them to the shared ReportSender. Each public method fills a CommercialEventBuilder
 * with an event id, a numeric value and one of an index, a label or failure details, then stamps
 * its status: init 1, ready 2, preload 3, plugin loaded 4, cancel 5, component load start 6, fail
 * 7, update 8. Failures go straight to sendEventWithFlag with the flag set, and every other stage
 * goes through sendEvent, which clears it. Every public method catches any Throwable and passes it
 * to ServiceProvider.reportSdkCaughtException, so a reporting error never reaches the caller.
 */
package com.kwad.components.core.commercial;

import com.kwad.sdk.commercial.ReportBuilder;
import com.kwad.sdk.commercial.ReportSender;
import com.kwad.sdk.service.ServiceProvider;
import com.kwai.adclient.kscommerciallogger.model.LogCategory;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

public final class CommercialReporter {
	
	/**
	 * Default route for every stage except failure: passing false selects the sampled event name
	 * and the 0.01 ratio.
	 */
	private static void sendEvent(CommercialEventBuilder commercialEventBuilder) {
		sendEventWithFlag(commercialEventBuilder, false);
	}
	
	public static void reportReady(String eventId, long value, int index) {
		try {
			CommercialEventBuilder eventBuilder = new CommercialEventBuilder().setEventId(eventId).setValue(value).setIndex(index).setStatus(2);
			sendEvent(eventBuilder);
		} catch (Throwable throwable) {
			ServiceProvider.reportSdkCaughtException(throwable);
		}
	}
	
	public static void reportPluginLoaded(String eventId, long value, String label) {
		try {
			CommercialEventBuilder eventBuilder = new CommercialEventBuilder().setEventId(eventId).setValue(value).setLabel(label).setStatus(4);
			sendEvent(eventBuilder);
		} catch (Throwable throwable) {
			ServiceProvider.reportSdkCaughtException(throwable);
		}
	}
	
	// Flagged events are always sent, the others are sampled at 1%.
	private static void sendEventWithFlag(CommercialEventBuilder commercialEventBuilder, boolean flag) {
		// The flag chooses the event name and the sample ratio together, so flagged and unflagged
		// events are reported under different names. The two keys, the attached builder and the
		// MONITOR category are the same in both cases.
		ReportSender.send(
				ReportBuilder.newBuilder().setEventName(flag ? StringDecoder.decode(new byte[]{}, 173) : StringDecoder.decode(new byte[]{}, 225)).setSampleRatio(flag ? 1.0 : 0.01)
						.setKeys(StringDecryptKt.decrypt2(new byte[]{}, 64), StringDecoder.decode(new byte[]{}, 52)).setMsg(commercialEventBuilder).setCategory(LogCategory.MONITOR));
	}
	
	public static void reportPreLoad(String eventId, long value, String label) {
		try {
			CommercialEventBuilder eventBuilder = new CommercialEventBuilder().setEventId(eventId).setValue(value).setLabel(label).setStatus(3);
			sendEvent(eventBuilder);
		} catch (Throwable throwable) {
			ServiceProvider.reportSdkCaughtException(throwable);
		}
	}
	
	public static void reportUpdate(String eventId, long value, int index) {
		try {
			// Status 8 marks an update; the setters are chained in a different order here but fill
			// the same fields as reportReady.
			CommercialEventBuilder eventBuilder = new CommercialEventBuilder().setEventId(eventId).setStatus(8).setIndex(index).setValue(value);
			sendEvent(eventBuilder);
		} catch (Throwable throwable) {
			ServiceProvider.reportSdkCaughtException(throwable);
		}
	}
	
	public static void reportInit(String eventId, long value) {
		try {
			CommercialEventBuilder eventBuilder = new CommercialEventBuilder().setEventId(eventId).setValue(value).setStatus(1);
			sendEvent(eventBuilder);
		} catch (Throwable throwable) {
			ServiceProvider.reportSdkCaughtException(throwable);
		}
	}
	
	public static void reportCompoLoadStart(String eventId, long startTime) {
		try {
			CommercialEventBuilder eventBuilder = new CommercialEventBuilder().setEventId(eventId).setValue(startTime).setStatus(6);
			sendEvent(eventBuilder);
		} catch (Throwable throwable) {
			ServiceProvider.reportSdkCaughtException(throwable);
		}
	}
	
	public static void reportFail(String eventId, long value, int index, String desc, String tag) {
		try {
			// The index argument is stored as the code, not the index, and tag becomes the label
			// beside the description.
			CommercialEventBuilder eventBuilder = new CommercialEventBuilder().setEventId(eventId).setValue(value).setCode(index).setLabel(tag).setDescription(desc).setStatus(7);
			// Failures skip sendEvent and set the flag, so each one is sent at ratio 1.0 rather
			// than about one in a hundred.
			sendEventWithFlag(eventBuilder, true);
		} catch (Throwable throwable) {
			ServiceProvider.reportSdkCaughtException(throwable);
		}
	}
	
	public static void reportCancel(String eventId, long value, String name) {
		try {
			CommercialEventBuilder eventBuilder = new CommercialEventBuilder().setEventId(eventId).setLabel(name).setValue(value).setStatus(5);
			sendEvent(eventBuilder);
		} catch (Throwable throwable) {
			ServiceProvider.reportSdkCaughtException(throwable);
		}
	}
}
