/*
 * Shows a TK card in the container found by cK() and keeps it hidden after a render failure. J()
 * shows the card and registers this presenter with qV and a_2.fw(), and onUnbind() removes both
 * registrations. The JS handlers registered by a(t, b_2) answer bridge requests from qV fields.
 * d() stores pending items in r and pushes an ordered template list to page xo.
 * a(templateResponse) later uses r to pick the next item by creativeId. A render failure sets xl,
 * and from then on J() and cA() leave the container hidden.
 */
package com.kwad.components.ad.reward.presenter.f;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.a_2;
import com.kwad.components.ad.reward.e.j;
import com.kwad.components.ad.reward.e.n;
import com.kwad.components.ad.reward.g_2;
import com.kwad.components.ad.reward.webview.TemplateListHandler;
import com.kwad.components.ad.reward.page.BackPressHandleResult;
import com.kwad.components.ad.reward.presenter.f_2;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.components.core.webview.jshandler.p;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.components.core.webview.tachikoma.model.u;
import com.kwad.components.core.webview.tachikoma.c_2;
import com.kwad.components.core.webview.tachikoma.e_2;
import com.kwad.sdk.R;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.components.t;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.b_2;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.util.crypto.StringDecryptKt;

public class f extends a
        implements j, com.kwad.components.core.i.a.a_2 {
    /**
     * Last non-empty list accepted by d(). a(templateResponse) searches it by creativeId, and it
     * stays unset until d() has run with a page present.
     */
    private List<com.kwad.components.core.i.c> r;
    public FrameLayout xk;
    // true once the TK card failed to render; the container then stays hidden
    private boolean xl = false;
    /**
     * Handler built by dU() in a(t, b_2). py pushes later values through it, so it is null-checked
     * there until registration has happened.
     */
    private e_2 lm;

    /**
     * Logs the requested state, then toggles the container. It does nothing when onCreate's lookup
     * found no view.
     */
    private void W(boolean z) {
        com.kwad.sdk.core.d.c.d(StringDecryptKt.decrypt(new byte[]{}, 199), StringDecoder.decode(new byte[]{}, 194) + z);
        FrameLayout frameLayout = this.xk;
        if (frameLayout == null) {
            return;
        }
        frameLayout.setVisibility(z ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void J() {
        super.J();
        if (!xl) {
            W(true);
        }
        // pC is always the inverse of xl here, so it is false after a render failure even when J()
        // runs again.
        qV.pC = !xl;
        // onUnbind() removes exactly these two registrations, so any listener added here needs a
        // matching removal there.
        this.qV.a((com.kwad.components.core.i.a.a_2) this);
        a_2.fw().a(this);
    }

    @Override
    public final void cA() {
        if (!xl && xk != null) {
            xk.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void cB() {
    }

    @Override
    public final void f(AdTemplate adTemplate) {
    }

    @IdRes
    public int cK() {
        return R.id.ksad_js_reward_card;
    }

    public final BackPressHandleResult gN() {
        // Back presses go to page xo when it exists; without a page the result is NOT_HANDLED.
        com.kwad.components.ad.reward.k.a.d page = this.xo;
        if (page == null) {
            return BackPressHandleResult.NOT_HANDLED;
        }
        return page.gN();
    }

    @Override
    public FrameLayout getTKContainer() {
        return xk;
    }

    @Override
    public String getTKReaderScene() {
        return StringDecryptKt.decrypt(new byte[]{}, 67);
    }

    @Override
    public String getTkTemplateId() {
        // Uses dF on qV's ad template, while the sibling presenter h uses dE for its template id.
        return com.kwad.sdk.core.response.b.b.dF(((com.kwad.sdk.mvp.a) this.qV).mAdTemplate);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Looked up through cK(), which is overridable, so a subclass that returns another id
        // changes the container that every visibility call acts on.
        xk = (FrameLayout) findViewById(cK());
    }

    @Override
    public final void onError(int i, String str) {
    }

    @Override
    public final void onRequestResult(int i) {
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        this.qV.b((com.kwad.components.core.i.a.a_2) this);
        a_2.fw().b(this);
    }

    @Override
    public final void a(@Nullable com.kwad.sdk.core.webview.d.b.a templateResponse) {
        // A null response, or one for which e.b over the proceed template list with its creativeId
        // and adStyle returns true, ends with pm.cm() and nothing else.
        if (templateResponse == null || com.kwad.sdk.core.response.b.e
                .b(this.qV.mAdResultData.getProceedTemplateList(), templateResponse.creativeId, templateResponse.adStyle)) {
            this.qV.pm.cm();
            return;
        }
        AdTemplate adTemplate = templateResponse.adTemplate;
        // A response that carries its own adTemplate with aLm false also ends with pm.cm().
        // Otherwise the next item is looked up in r by creativeId and passed to qV.a only if one
        // is found.
        if (adTemplate != null && !templateResponse.aLm) {
            this.qV.pm.cm();
        } else {
            com.kwad.components.core.i.c nextItem = g_2.a(this.r, templateResponse.creativeId);
            if (nextItem != null) {
                this.qV.a(nextItem);
            }
        }
    }

    @Override
    public final void d(@Nullable List<com.kwad.components.core.i.c> list) {
        // Null or empty lists are ignored and r keeps its earlier value. A missing page also
        // returns before r is assigned.
        if (list == null || list.size() == 0) {
            return;
        }
        com.kwad.components.ad.reward.k.a.d page = this.xo;
        if (page == null) {
            return;
        }
        this.r = list;
        // With current template T0 and entries returned by c.m as T1 and T2, the list is [T0, T1,
        // T2].
        List<AdTemplate> templateList = a(list, ((com.kwad.sdk.mvp.a) this.qV).mAdTemplate);
        b_2 bindings = page.uh();
        if (bindings != null) {
            bindings.setAdTemplateList(templateList);
        }
        // The page's TemplateListHandler is preferred, and page.g is the fallback when the page
        // has none.
        TemplateListHandler listHandler = page.jN();
        if (listHandler != null) {
            listHandler.sendTemplates(templateList);
        } else {
            page.g(templateList);
        }
    }

    private c_2 dT() {
        // Each request is answered with ael taken from model.b.dg() at the time of that request.
        return new c_2() {
            @Override
            public final void a(String str, @NonNull com.kwad.sdk.core.webview.c.c callback) {
                super.a(str, callback);
                com.kwad.components.core.webview.tachikoma.c.c info = new com.kwad.components.core.webview.tachikoma.c.c();
                info.ael = com.kwad.components.ad.reward.model.b.dg();
                callback.a(info);
            }
        };
    }

    private e_2 dU() {
        // Answers with aej set to 1 when qV.gn is true and 0 otherwise.
        return new e_2() {
            @Override
            public final void a(String str, @NonNull com.kwad.sdk.core.webview.c.c callback) {
                super.a(str, callback);
                com.kwad.components.core.webview.tachikoma.c.a info = new com.kwad.components.core.webview.tachikoma.c.a();
                info.aej = f.this.qV.gn ? 1 : 0;
                callback.a(info);
            }
        };
    }

    @Override
    public final void a(t componentRegistry, b_2 jsBindings) {
        super.a(componentRegistry, jsBindings);
        // Each event is logged with its ho() value and then forwarded to this presenter's
        // a(event).
        componentRegistry.c(new com.kwad.components.ad.reward.c.f(new com.kwad.components.ad.reward.c.d() {
            @Override
            public final void a(com.kwad.components.ad.reward.c.b event) {
                com.kwad.sdk.core.d.c.d(StringDecryptKt.decrypt(new byte[]{}, 205),
                        StringDecryptKt.decrypt(new byte[]{}, 162) + event.ho());
                f.this.a(event);
            }
        }));
        // lm is assigned before py is registered with qV, so a jz() that arrives afterwards finds
        // the same instance the registry holds.
        this.lm = dU();
        this.qV.a(this.py);
        componentRegistry.c(this.lm);
        componentRegistry.c(
                new com.kwad.components.core.webview.tachikoma.b_2(new com.kwad.components.core.webview.tachikoma.b_2.a() {
                    @Override
                    public final void ed() {
                        com.kwad.components.ad.reward.model.b.m(f.this.qV.mContext);
                    }
                }));
        componentRegistry.c(dT());
        componentRegistry.c(new com.kwad.components.core.webview.jshandler.j(new p() {
            @Override
            public final void a(com.kwad.components.core.webview.jshandler.j handler, String str) {
                // Only this one key gets an answer. It is true only when g_2.g accepts e.el of the
                // template, local.a.Gx() is true and mScreenOrientation is 0. Any other key is
                // left unanswered.
                if (TextUtils.equals(str, StringDecryptKt.decrypt(new byte[]{}, 99))) {
                    handler.aV(g_2.g(com.kwad.sdk.core.response.b.e.el(((com.kwad.sdk.mvp.a) f.this.qV).mAdTemplate))
                            && com.kwad.sdk.core.local.a.Gx() && f.this.qV.mScreenOrientation == 0);
                }
            }
        }));
    }

    // current template first, followed by the pending ones
    private static List<AdTemplate> a(List<com.kwad.components.core.i.c> list, AdTemplate adTemplate) {
        // ArrayList accepts null, so a null current template still occupies index 0 and shifts
        // every pending template by one.
        List<AdTemplate> templates = new ArrayList<>();
        templates.add(adTemplate);
        templates.addAll(com.kwad.components.core.i.c.m(list));
        return templates;
    }

    @Override
    public final void a(PlayableSource playableSource, @Nullable n listener) {
        // A playable starting hides the card unless rendering has already failed. The listener
        // argument is not used.
        if (!xl && xk != null) {
            xk.setVisibility(View.GONE);
        }
    }

    @Override
    public final void a(u tachikomaUpdate) {
        // After logging, Zq is scaled by 1000L, so a value of 5 is passed as 5000 and the product
        // is computed in long.
        com.kwad.sdk.core.d.c.d(StringDecoder.decode(new byte[]{}, 185), StringDecoder.decode(new byte[]{}, 249) + tachikomaUpdate.Zq);
        g_2 callerContext = this.qV;
        if (callerContext != null) {
            com.kwad.components.ad.reward.e.b listener = callerContext.pm;
            if (listener != null) {
                listener.onVideoSkipToEnd(tachikomaUpdate.Zq * 1000L);
            }
        }
        f_2.u(this.qV);
        // Visits qV.pu through g_2.a and calls jk() on each element handed to accept.
        g_2.a(this.qV.pu, new com.kwad.sdk.f.a() {
            private void c(com.kwad.components.ad.reward.k.a_2 item) {
                item.jk();
            }

            @Override
            public final void accept(Object obj) {
                c((com.kwad.components.ad.reward.k.a_2) obj);
            }
        });
    }

    @Override
    public final void a(WebCloseStatus webCloseStatus) {
        super.a(webCloseStatus);
    }

    private final com.kwad.components.core.webview.tachikoma.f.a py = new com.kwad.components.core.webview.tachikoma.f.a() {
        @Override
        public final void jz() {
            // Pushes the current gn value, as 1 or 0, through lm so the JS side gets updates after
            // its first request. Before a(t, b_2) has run there is no handler and the call is
            // skipped.
            if (f.this.lm != null) {
                com.kwad.components.core.webview.tachikoma.c.a info = new com.kwad.components.core.webview.tachikoma.c.a();
                info.aej = f.this.qV.gn ? 1 : 0;
                f.this.lm.b(info);
            }
        }
    };

    @Override
    public final void a(TKRenderFailReason tKRenderFailReason) {
        super.a(tKRenderFailReason);
        // The failure is reported to the monitor with the ad template before the state changes.
        // Setting xl before W(false) keeps later J() and cA() calls from showing the container
        // again.
        com.kwad.components.ad.reward.monitor.b.a(this.mAdTemplate, tKRenderFailReason);
        com.kwad.sdk.core.d.c.d(StringDecryptKt.decrypt(new byte[]{}, 23), StringDecoder.decode(new byte[]{}, 188));
        this.xl = true;
        this.qV.pC = false;
        W(false);
    }
}
