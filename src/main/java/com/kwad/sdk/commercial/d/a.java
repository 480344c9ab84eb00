/*
 * Each public method sends one kind of event, built from b.Dj() with its own decoded or decrypted
 * string passed to cz(...). Every public method catches any Throwable and passes it to
 * ServiceProvider.reportSdkCaughtException, so a failure while building or sending does not reach
 * the caller. The shared private a sets the template on the event and forwards it with a fixed
 * 0.001 given to i(...), not the flag-dependent values used by the other sender classes. The
 * methods differ only in the cz argument, except f, which also passes a flag.
 */
package com.kwad.sdk.commercial.d;

import com.kwad.sdk.commercial.b_2;
import com.kwad.sdk.commercial.c_2;
import com.kwad.sdk.commercial.d_2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

public final class a {
    /**
     * This method has no try/catch, so any new public method here must wrap its call the same way
     * the existing ones do.
     */
    private static void a(AdTemplate adTemplate, com.kwad.sdk.commercial.c.a reportEvent) {
        reportEvent.setAdTemplate(adTemplate);
        b_2.d(c_2.Dg().cv(StringDecoder.decode(new byte[]{}, 157)).i(0.001d).a(d_2.be(adTemplate)).M(StringDecryptKt.decrypt(new byte[]{}, 46), StringDecoder.decode(new byte[]{}, 111)).x(reportEvent));
    }

    /**
     * The string passed to cz(...) is the only thing that separates this event from its siblings;
     * the template and the sending path are shared.
     */
    public static void bA(AdTemplate adTemplate) {
        try {
            a(adTemplate, b.Dj().cz(StringDecoder.decode(new byte[]{}, 70)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void bB(AdTemplate adTemplate) {
        try {
            a(adTemplate, b.Dj().cz(StringDecoder.decode(new byte[]{}, 86)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void bC(AdTemplate adTemplate) {
        try {
            a(adTemplate, b.Dj().cz(StringDecryptKt.decrypt(new byte[]{}, 23)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void bD(AdTemplate adTemplate) {
        try {
            a(adTemplate, b.Dj().cz(StringDecryptKt.decrypt(new byte[]{}, 232)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void bE(AdTemplate adTemplate) {
        try {
            a(adTemplate, b.Dj().cz(StringDecoder.decode(new byte[]{}, 9)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void bF(AdTemplate adTemplate) {
        try {
            a(adTemplate, b.Dj().cz(StringDecoder.decode(new byte[]{}, 103)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }

    }

    public static void bG(AdTemplate adTemplate) {
        try {
            a(adTemplate, b.Dj().cz(StringDecoder.decode(new byte[]{}, 133)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void bH(AdTemplate adTemplate) {
        try {
            a(adTemplate, b.Dj().cz(StringDecoder.decode(new byte[]{}, 105)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void bI(AdTemplate adTemplate) {
        try {
            a(adTemplate, b.Dj().cz(StringDecoder.decode(new byte[]{}, 98)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void bJ(AdTemplate adTemplate) {
        try {
            a(adTemplate, b.Dj().cz(StringDecryptKt.decrypt(new byte[]{}, 248)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Follows the same pattern as the bA–bJ group; keep each method's cz argument unique to this
     * method so that the events stay distinct.
     */
    public static void bo(AdTemplate adTemplate) {
        try {
            a(adTemplate, b.Dj().cz(StringDecoder.decode(new byte[]{}, 127)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void bp(AdTemplate adTemplate) {
        try {
            a(adTemplate, b.Dj().cz(StringDecoder.decode(new byte[]{}, 7)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void bq(AdTemplate adTemplate) {
        try {
            a(adTemplate, b.Dj().cz(StringDecryptKt.decrypt(new byte[]{}, 160)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void br(AdTemplate adTemplate) {
        try {
            a(adTemplate, b.Dj().cz(StringDecryptKt.decrypt(new byte[]{}, 39)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void bs(AdTemplate adTemplate) {
        try {
            a(adTemplate, b.Dj().cz(StringDecryptKt.decrypt(new byte[]{}, 42)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Uses StringDecoder, while some neighbours use StringDecryptKt; each literal must stay paired
     * with the decoder it already uses.
     */
    public static void bt(AdTemplate adTemplate) {
        try {
            a(adTemplate, b.Dj().cz(StringDecoder.decode(new byte[]{}, 239)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void bu(AdTemplate adTemplate) {
        try {
            a(adTemplate, b.Dj().cz(StringDecryptKt.decrypt(new byte[]{}, 189)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void bv(AdTemplate adTemplate) {
        try {
            a(adTemplate, b.Dj().cz(StringDecoder.decode(new byte[]{}, 57)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void bw(AdTemplate adTemplate) {
        try {
            a(adTemplate, b.Dj().cz(StringDecryptKt.decrypt(new byte[]{}, 10)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void bx(AdTemplate adTemplate) {
        try {
            a(adTemplate, b.Dj().cz(StringDecoder.decode(new byte[]{}, 51)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void by(AdTemplate adTemplate) {
        try {
            a(adTemplate, b.Dj().cz(StringDecryptKt.decrypt(new byte[]{}, 40)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void bz(AdTemplate adTemplate) {
        try {
            a(adTemplate, b.Dj().cz(StringDecoder.decode(new byte[]{}, 32)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * The only method here that sets a value after cz(...): the caller's flag goes to bm(...) on
     * the same event.
     */
    public static void f(AdTemplate adTemplate, boolean flag) {
        try {
            a(adTemplate, b.Dj().cz(StringDecoder.decode(new byte[]{}, 143)).bm(flag));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }


}
