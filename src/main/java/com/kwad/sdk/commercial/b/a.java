/*
 * Sends events built from b.Di(), each carrying a step number from cf(...), two strings and two
 * ints, through one private sender. Every public method wraps its building and sending in
 * try/catch and reports failures to ServiceProvider.reportSdkCaughtException. The sender attaches
 * the AdTemplate to the event before forwarding it, and passes 0.1 to i(...) for errors and 0.01
 * otherwise.
 */
package com.kwad.sdk.commercial.b;

import com.kwad.sdk.commercial.b_2;
import com.kwad.sdk.commercial.c_2;
import com.kwad.sdk.commercial.d_2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

public final class a {
    private static void a(AdTemplate adTemplate, com.kwad.sdk.commercial.c.a reportEvent) {
        a(adTemplate, false, reportEvent);
    }

    public static void b(AdTemplate adTemplate, String firstText, String secondText, int firstNumber, int secondNumber) {
        try {
            a(adTemplate, b.Di().cf(2).cx(firstText).cy(secondText).ch(firstNumber).cg(secondNumber));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * This method has no guard of its own, so it relies on each public caller's catch.
     * setAdTemplate runs first so that the event already holds the template when x(...) receives
     * it.
     */
    private static void a(AdTemplate adTemplate, boolean isError, com.kwad.sdk.commercial.c.a reportEvent) {
        reportEvent.setAdTemplate(adTemplate);
        b_2.d(c_2.Dg().cv(StringDecoder.decode(new byte[]{}, 33)).i(isError ? 0.1d : 0.01d).a(d_2.be(adTemplate)).M(StringDecoder.decode(new byte[]{}, 120), StringDecryptKt.decrypt(new byte[]{}, 43)).x(reportEvent));
    }
    
    /**
     * Delegates to the six-argument error overload with an empty first text and a decrypted
     * message, so this call produces step 4 with code 100006.
     */
    public static void a(AdTemplate adTemplate, String secondText, int firstNumber, int secondNumber) {
        try {
            a(adTemplate, "", secondText, firstNumber, secondNumber, StringDecryptKt.decrypt(new byte[]{}, 53));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }
    public static void a(AdTemplate adTemplate, String firstText, String secondText, int firstNumber, int secondNumber) {
        try {
            a(adTemplate, b.Di().cf(1).cx(firstText).cy(secondText).ch(firstNumber).cg(secondNumber));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }
    /**
     * The only overload that passes true; it fixes the code at 100006 and uses the caller's
     * message.
     */
    public static void a(AdTemplate adTemplate, String firstText, String secondText, int firstNumber, int secondNumber, String errorMsg) {
        try {
            a(adTemplate, true, b.Di().cf(4).cx(firstText).cy(secondText).ch(firstNumber).cg(secondNumber).setErrorCode(100006).setErrorMsg(errorMsg));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }
}
