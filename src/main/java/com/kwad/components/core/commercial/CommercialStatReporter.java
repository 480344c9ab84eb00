/*
 * Reports download lifecycle events (start status 1, fail 2, success 3) built on
 * CommercialStatBuilder through the shared ReportSender. It uses the same catch-all pattern as
 * CommercialReporter: any Throwable goes to ServiceProvider.reportSdkCaughtException. Only
 * failures are sent with the flag set, so they go out at ratio 1.0, while start and success are
 * sampled at 0.01.
 */
package com.kwad.components.core.commercial;

import com.kwad.sdk.commercial.ReportBuilder;
import com.kwad.sdk.commercial.ReportSender;
import com.kwad.sdk.service.ServiceProvider;
import com.kwai.adclient.kscommerciallogger.model.LogCategory;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

public final class CommercialStatReporter {
	
	// Flagged events are always sent, the others are sampled at 1%.
	private static void sendCommercialEvent(CommercialStatBuilder commercialStatBuilder, boolean flag) {
		// Flagged and unflagged events get different event names and ratios. The key pair, message
		// and MONITOR category are the same for both.
		ReportSender.send(ReportBuilder.newBuilder().setEventName(flag ? StringDecoder.decode(new byte[]{}, 128)
				: StringDecryptKt.decrypt2(new byte[]{}, 161)).setSampleRatio(flag ? 1.0 : 0.01)
				.setKeys(StringDecryptKt.decrypt2(new byte[]{}, 113), StringDecryptKt.decrypt2(new byte[]{}, 2))
				.setMsg(commercialStatBuilder).setCategory(LogCategory.MONITOR));
	}
	
	public static void reportDownloadFail(String eventId, long value, int count, String type, String extra) {
		try {
			// A failure carries a count, a source type and free-form extra text next to the value.
			CommercialStatBuilder statBuilder = new CommercialStatBuilder().setEventId(eventId).setValue(value).setCount(count).setSource(type).setExtra(extra).setStatus(2);
			sendCommercialEvent(statBuilder, true);
		} catch (Throwable throwable) {
			ServiceProvider.reportSdkCaughtException(throwable);
		}
	}
	
	public static void reportDownloadStart(String eventId, long value, String source) {
		try {
			CommercialStatBuilder statBuilder = new CommercialStatBuilder().setEventId(eventId).setSource(source).setValue(value).setStatus(1);
			sendCommercialEvent(statBuilder, false);
		} catch (Throwable throwable) {
			ServiceProvider.reportSdkCaughtException(throwable);
		}
	}
	
	public static void reportDownloadSuccess(String eventId, long value, long timestamp, String source) {
		try {
			// Success adds a caller-supplied timestamp to the value and source.
			CommercialStatBuilder statBuilder = new CommercialStatBuilder().setEventId(eventId).setValue(value).setTimestamp(timestamp).setSource(source).setStatus(3);
			sendCommercialEvent(statBuilder, false);
		} catch (Throwable throwable) {
			ServiceProvider.reportSdkCaughtException(throwable);
		}
	}
}
