/*
 * Connects an interstitial ad presenter to a web template host and turns the template's callbacks
 * into updates on the shared caller context and calls on its ad listener. The host object is built
 * in onCreate, bound in J with the activity, the ad result data and this presenter as its
 * callback, and has jO called on it in onUnbind. J therefore needs onCreate to have run first. Of
 * the callbacks, only page info, action events, the mute query and handler registration do any
 * work; the others are left empty.
 */
package com.kwad.components.ad.interstitial.f.a;

import androidx.annotation.Nullable;

import com.kwad.components.ad.interstitial.f.c;
import com.kwad.components.core.webview.jshandler.a_2;
import com.kwad.components.core.webview.jshandler.az;
import com.kwad.components.core.webview.tachikoma.bridge2.o;
import com.kwad.components.core.webview.tachikoma.bridge2.p;
import com.kwad.components.core.webview.tachikoma.model.n;
import com.kwad.components.core.webview.tachikoma.model.u;
import com.kwad.components.core.webview.tachikoma.i;
import com.kwad.components.core.webview.tachikoma.j;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.components.t;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.b_2;
import com.kwad.sdk.widget.g;
import com.stringguard.decode.StringDecoder;

import guard.runtime.strings.cipher.decode.StringCipher;

public abstract class a extends com.kwad.components.ad.interstitial.f.b
        implements j {

    /**
     * Assigned in onCreate and used in J and onUnbind; it stays null until onCreate runs.
     */
    private i dD;

    @Override
    public void J() {
        super.J();
        // Passing this lets the host call back into the j methods of this class.
        dD.a(getActivity(), jS.mAdResultData, this);
    }

    @Override
    public g getTouchCoordsView() {
        return jS.dE;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        dD = new i(-1L, getContext());
    }

    @Override
    public void onUnbind() {
        super.onUnbind();

        // The null check covers an unbind that happens without a prior onCreate.
        if (dD != null) {
            dD.jO();
        }
    }

    @Override
    public final void a(@Nullable com.kwad.sdk.core.webview.d.b.a pageInfo) {
        c interstitialCallerContext = jS;
        // The flag is set on the shared context before c receives the two page info values.
        interstitialCallerContext.jU = true;
        interstitialCallerContext.c(pageInfo.aLk, pageInfo.kr);
    }

    @Override
    public final void f(AdTemplate adTemplate) {

    }

    @Override
    public void a(az callback) {

    }

    @Override
    public final void a(p enableHandler) {

    }

    /**
     * Forwards ad lifecycle actions reported by the web template to the interstitial listener.
     */
    @Override
    public final void a(a_2.a actionEvent) {
        // Actions are dropped when there is no context or listener to notify.
        if (jS == null || jS.iz == null) {
            return;
        }
        final String str = actionEvent.Zn;
        // This is Character.MAX_VALUE. No case assigns it, so an unmatched action name passes
        // through every branch below and triggers no call.
        char eventType = 65535;
        // hashCode selects a candidate case and equals confirms the match, because different
        // strings can share a hash.
        switch (str.hashCode()) {
            case -2079474009:
                if (str.equals(StringDecoder.decode(new byte[]{}, 22))) {
                    eventType = 4;
                    break;
                }
                break;
            case -1929947611:
                if (str.equals(StringCipher.decode(new byte[]{}, 87))) {
                    eventType = 0;
                    break;
                }
                break;
            case -1228923142:
                if (str.equals(StringDecoder.decode(new byte[]{}, 36))) {
                    eventType = 3;
                    break;
                }
                break;
            case 1609027339:
                if (str.equals(StringDecoder.decode(new byte[]{}, 77))) {
                    eventType = 2;
                    break;
                }
                break;
            case 1852274314:
                if (str.equals(StringDecoder.decode(new byte[]{}, 143))) {
                    eventType = 1;
                    break;
                }
                break;
            default:
                break;
        }

        // Codes map as 0 to onAdShow, 1 to onAdClicked, 2 to onPageDismiss, 3 to onAdClosed and 4
        // to onSkippedAd.
        if (eventType != 0) {
            if (eventType != 1) {
                if (eventType != 2) {
                    if (eventType != 3) {
                        if (eventType == 4) {
                            jS.iz.onSkippedAd();
                        }
                    } else {
                        jS.iz.onAdClosed();
                    }
                } else {
                    jS.iz.onPageDismiss();
                }
            } else {
                jS.iz.onAdClicked();
            }
        } else {
            jS.iz.onAdShow();
        }
    }

    @Override
    public final void a(n event) {

    }

    @Override
    public void a(u update) {

    }

    @Override
    public void a(WebCloseStatus webCloseStatus) {

    }

    @Override
    public void a(t presenter, b_2 controller) {
        // The registered handler sends a report with the ad template first and then hands the page
        // info to a(pageInfo), so the report always comes before the context is updated.
        presenter.c(
                new com.kwad.components.core.webview.tachikoma.b.i(
                        new com.kwad.components.core.webview.tachikoma.b.i.a() {
                            @Override
                            public final void a(
                                    com.kwad.sdk.core.webview.d.b.a pageInfoResp) {
                                com.kwad.components.ad.interstitial.report.a.ee()
                                        .a(
                                                ((com.kwad.sdk.mvp.a) a.this.jS)
                                                        .mAdTemplate,
                                                1L,
                                                177L);
                                a.this.a(pageInfoResp);
                            }
                        }));
    }

    @Override
    public final void a(o mutehandler) {
        n event = new n();
        // This is true exactly when video sound is disabled, so a context with sound enabled sends
        // false.
        event.aew = !jS.E.isVideoSoundEnable();
        mutehandler.c(event);
    }

}
