/*
 * Sends two events through a private helper that sets the template and forwards it with 0.001
 * given to i(...). Because the helper has no guard, both public methods catch any Throwable and
 * pass it to ServiceProvider.reportSdkCaughtException.
 */
package com.kwad.sdk.commercial.d;

import com.kwad.sdk.commercial.b_2;
import com.kwad.sdk.commercial.c_2;
import com.kwad.sdk.commercial.d_2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

public final class c {
    /**
     * setAdTemplate must run before x(reportEvent) so that the forwarded event carries the
     * template.
     */
    private static void a(AdTemplate adTemplate, com.kwad.sdk.commercial.c.a reportEvent) {
        reportEvent.setAdTemplate(adTemplate);
        b_2.d(c_2.Dg().cv(StringDecoder.decode(new byte[]{}, 7)).i(0.001d).a(d_2.be(adTemplate)).M(StringDecryptKt.decrypt(new byte[]{}, 129), StringDecryptKt.decrypt(new byte[]{}, 65)).x(reportEvent));
    }

    /**
     * Differs from bL only in the decrypted string given to cz(...).
     */
    public static void bK(AdTemplate adTemplate) {
        try {
            a(adTemplate, b.Dj().cz(StringDecryptKt.decrypt(new byte[]{}, 224)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void bL(AdTemplate adTemplate) {
        try {
            a(adTemplate, b.Dj().cz(StringDecryptKt.decrypt(new byte[]{}, 147)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

}
