/*
 * Builds reporting events for a fixed set of numbered steps and hands each one to a single private
 * sender, whose parameters depend on an error flag. Each public method starts from b.Dh(), passes
 * a step number to cc(...), may set values read from flags on the AdTemplate, and finishes with
 * bn(adTemplate). Non-error events go through the two-argument a, which supplies false. Only the
 * three-argument a has a try/catch, so an exception thrown while a public method builds its chain
 * reaches the caller.
 */
package com.kwad.sdk.commercial.a;

import com.kwad.sdk.commercial.b_2;
import com.kwad.sdk.commercial.c_2;
import com.kwad.sdk.commercial.d_2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.xfm.og.StringDecoder;

public final class a {
    private static void a(AdTemplate adTemplate, com.kwad.sdk.commercial.c.a reportEvent) {
        a(adTemplate, false, reportEvent);
    }

    public static void bg(AdTemplate adTemplate) {
        a(adTemplate, b.Dh().cc(3).bn(adTemplate));
    }

    public static void bh(AdTemplate adTemplate) {
        a(adTemplate, b.Dh().cc(4).bn(adTemplate));
    }

    public static void bi(AdTemplate adTemplate) {
        a(adTemplate, b.Dh().cc(5).bn(adTemplate));
    }

    public static void bj(AdTemplate adTemplate) {
        h(adTemplate, 100002, "");
    }

    public static void bk(AdTemplate adTemplate) {
        // cd(...) gets 1 when mInstallApkFormUser is set and 2 otherwise.
        a(adTemplate, b.Dh().cc(7).cd(adTemplate.mInstallApkFormUser ? 1 : 2).bn(adTemplate));
    }

    public static void bl(AdTemplate adTemplate) {
        // The nested ternary gives ce(...) 1 when mInstallApkFromSDK is true; otherwise it gives 2
        // if mClickOpenAppStore is set and 0 if not. For example, fromSDK false with store true
        // yields 2.
        a(adTemplate, b.Dh().cc(8).cd(adTemplate.mInstallApkFormUser ? 1 : 2).ce(!adTemplate.mInstallApkFromSDK ? adTemplate.mClickOpenAppStore ? 2 : 0 : 1).bn(adTemplate));
    }

    public static void bm(AdTemplate adTemplate) {
        a(adTemplate, b.Dh().cc(10).ce(adTemplate.mInstallApkFromSDK ? 1 : adTemplate.mClickOpenAppStore ? 2 : 0).bn(adTemplate));
    }

    /**
     * Error path: passes true, and sets the caller's code and message after bn(adTemplate). bj
     * lands here with 100002 and an empty message.
     */
    public static void h(AdTemplate adTemplate, int errorCode, String errorMsg) {
        a(adTemplate, true, b.Dh().cc(6).bn(adTemplate).setErrorCode(errorCode).setErrorMsg(errorMsg));
    }

    // The passed code is not reported; this event always uses 100003.
    public static void i(AdTemplate adTemplate, int errorCode, String errorMsg) {
        a(adTemplate, true, b.Dh().cc(9).cd(adTemplate.mInstallApkFormUser ? 1 : 2).bn(adTemplate).setErrorCode(100003).setErrorMsg(errorMsg));
    }

    public static void k(AdTemplate adTemplate, long value) {
        a(adTemplate, b.Dh().cc(2).ap(value).bn(adTemplate));
    }

    public static void x(AdTemplate adTemplate) {
        a(adTemplate, b.Dh().cc(1).bn(adTemplate));
    }

    /**
     * The flag picks both the first decoded string and the value given to i(...): 1.0 when true,
     * 0.1 when false.
     */
    private static void a(AdTemplate adTemplate, boolean isError, com.kwad.sdk.commercial.c.a reportEvent) {
        try {
            b_2.d(c_2.Dg().cv(isError ? StringDecoder.decode(new byte[]{}, 66) : StringDecoder.decode(new byte[]{}, 87)).i(isError ? 1.0d : 0.1d).a(d_2.be(adTemplate)).M(StringDecoder.decode(new byte[]{}, 142), StringDecoder.decode(new byte[]{}, 248)).x(reportEvent));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

}
