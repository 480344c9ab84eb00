/*
 * Drives a TK layer whose container id comes from im() and that reports layout facts to the JS
 * side. The JS callback aH arrives through a(az). jx() calls tS() and tT() on its first run and
 * tW() after that, and only while xE is true. The xJ listener sets xE and can trigger jx(). After
 * P() has run, xI lets cA() and cB() show and hide xG. A render failure or the play-end listener
 * hides xG. The handler built by jA() reports how much of the screen bottom is covered, in dp.
 */
package com.kwad.components.ad.reward.presenter.f;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.a_2;
import com.kwad.components.ad.reward.e.j;
import com.kwad.components.ad.reward.e.n;
import com.kwad.components.ad.reward.e.o;
import com.kwad.components.ad.reward.g_2;
import com.kwad.components.ad.reward.presenter.platdetail.actionbar.RewardActionBarControl;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.components.core.webview.jshandler.ae;
import com.kwad.components.core.webview.jshandler.az;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.sdk.R;
import com.kwad.sdk.components.t;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.b_2;
import com.xfm.og.StringDecoder;

public final class h extends g implements j, com.kwad.components.ad.reward.presenter.platdetail.actionbar.a {
    /**
     * Set by a(az) and null until then, so each use is guarded.
     */
    private az aH;
    @Nullable
    private View xH;
    /**
     * Records that tS() and tT() have already run, so later jx() calls use tW() instead.
     */
    private boolean xD;
    /**
     * True after P() and false after a render failure. cA() and cB() only change xG while it is
     * true.
     */
    private boolean xI = false;
    /**
     * Set to true by gt() and gu() and to false by gv() and gw() of xJ. jx() does nothing while it
     * is false.
     */
    private boolean xE;
    private com.kwad.components.ad.reward.e.g mPlayEndPageListener = new com.kwad.components.ad.reward.e.a() {
        @Override
        public final void cn() {
            // The value 8 is View.GONE.
            h.this.xG.setVisibility(8);
        }
    };

    /**
     * First call with aH set and xE true: tS(), then tT(), then xD becomes true. Every later call
     * only runs tW().
     */
    private void jx() {
        if (this.aH != null && this.xE) {
            if (!this.xD) {
                this.aH.tS();
                this.aH.tT();
                this.xD = true;
                return;
            }
            this.aH.tW();
        }
    }

    // height covered at the bottom of the screen, in dp
    private com.kwad.components.core.webview.tachikoma.b.e.b jA() {
        return new com.kwad.components.core.webview.tachikoma.b.e.b() {
            @Override
            public final int jB() {
                o pT = h.this.qV.pT;
                // pT.cH() takes priority. Otherwise xH's height plus its bottom margin is used, so
                // 150 px with a 30 px margin passes 180 px to px2dip.
                if (pT != null) {
                    return com.kwad.sdk.c.a.a.px2dip(h.this.getContext(), pT.cH());
                }
                if (xH != null) {
                    ViewGroup.LayoutParams layoutParams = xH.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        return com.kwad.sdk.c.a.a.px2dip(h.this.getContext(), xH.getHeight() + ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin);
                    }
                    return com.kwad.sdk.c.a.a.px2dip(h.this.getContext(), xH.getHeight());
                }
                // Neither pT nor xH is available, so no covered height is reported.
                return 0;
            }
        };
    }

    @Override
    public final void J() {
        super.J();
        // onUnbind() removes these same registrations in the same set.
        this.qV.a(this.xJ);
        this.qV.pp.a(this);
        this.qV.b(this.mPlayEndPageListener);
        a_2.fw().a(this);
    }

    @Override
    public final void P() {
        super.P();
        // jx() runs before xI is set, and xG is then shown directly regardless of its earlier
        // state.
        jx();
        this.xI = true;
        this.xG.setVisibility(0);
    }

    @Override
    public final void cA() {
        if (this.xI) {
            this.xG.setVisibility(0);
        }
    }

    @Override
    public final void cB() {
        if (this.xI) {
            this.xG.setVisibility(8);
        }
    }

    @Override
    public final String getTKReaderScene() {
        return StringDecoder.decode(new byte[] {}, 30);
    }

    @Override
    public final String getTkTemplateId() {
        return com.kwad.sdk.core.response.b.b.dE(((com.kwad.sdk.mvp.a) this.qV).mAdTemplate);
    }

    @Override
    public final int im() {
        return R.id.ksad_js_topfloor;
    }

    @Override
    public final void onUnbind() {
        // aH is torn down with tU() and tV() before the superclass unbinds. The null f.a passed at
        // the end is cast to select that overload.
        if (this.aH != null) {
            this.aH.tU();
            this.aH.tV();
        }
        super.onUnbind();
        this.qV.b(this.xJ);
        this.qV.pp.b(this);
        this.qV.c(this.mPlayEndPageListener);
        a_2.fw().b(this);
        this.qV.a((com.kwad.components.core.webview.tachikoma.f.a) null);
    }

    @Override
    public final void a(TKRenderFailReason tKRenderFailReason) {
        // The same teardown calls as onUnbind() are made. Clearing xI stops cA() from showing xG
        // again.
        if (this.aH != null) {
            this.aH.tU();
            this.aH.tV();
        }
        this.xI = false;
        this.xG.setVisibility(8);
    }

    @Override
    public final void a(ae.a sizeInfo) {
        float aD = com.kwad.sdk.c.a.a.aD(getContext());
        float screenHeight = (float) com.kwad.sdk.c.a.a.getScreenHeight(getContext());
        // Screen pixels are divided by aD and rounded to nearest through +0.5 and truncation. With
        // 1080 px and aD 3.0 the result is 360.5, which truncates to 360.
        sizeInfo.width = (int) (((float) com.kwad.sdk.c.a.a.getScreenWidth(getContext()) / aD) + 0.5f);
        sizeInfo.height = (int) ((screenHeight / aD) + 0.5f);
    }

    @Override
    public final void a(PlayableSource playableSource, @Nullable n listener) {
    }

    @Override
    public final void a(RewardActionBarControl.ShowActionBarResult showActionBarResult, View view) {
        // Only stores the view for jB(); the result argument is not used.
        this.xH = view;
    }

    @Override
    public final void a(t componentRegistry, b_2 jsBindings) {
        super.a(componentRegistry, jsBindings);
        // Registers the covered-height handler built by jA().
        componentRegistry.c(new com.kwad.components.core.webview.tachikoma.b.e(jA()));
    }

    @Override
    public final void a(az jsCallback) {
        super.a(jsCallback);
        // Kept after super handles it, for use by jx(), onUnbind(), a render failure and gv().
        this.aH = jsCallback;
    }

    @Override
    public final void f(AdTemplate adTemplate) {
    }

    private g_2.a xJ = new g_2.a() {
        @Override
        public final void gt() {
            h.this.xE = true;
        }

        @Override
        public final void gu() {
            // Unlike gt(), gu() also runs jx(), so tS() and tT(), or tW(), may fire at this point.
            h.this.xE = true;
            h.this.jx();
        }

        @Override
        public final void gv() {
            h.this.xE = false;
            // Besides clearing xE, gv() calls tX() when aH is set.
            if (aH != null) {
                aH.tX();
            }
        }

        @Override
        public final void gw() {
            h.this.xE = false;
        }
    };
}
