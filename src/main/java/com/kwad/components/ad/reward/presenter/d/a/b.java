/*
 * Shows a tail-frame view over the video when playback ends, or leaves it hidden, and undoes its
 * changes on unbind. J registers the play-end listener, the reward-verify listener and this object
 * with the playable proxy, and onUnbind removes them. The play-end listener decides whether the
 * tail frame is needed, records the answer in wI, and shows the frame through aD. wH makes sure
 * the tail frame is set up only once, whether setup starts from play end, reward verify or
 * teardown. tW holds the latest JS status result and feeds the play-end check.
 */
package com.kwad.components.ad.reward.presenter.d.a;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.e.g;
import com.kwad.components.ad.reward.e.l;
import com.kwad.components.ad.reward.liveSubscribe.k;
import com.kwad.components.ad.reward.widget.tailframe.TailFrameView;
import com.kwad.components.core.video.DetailVideoView;
import com.kwad.components.core.webview.jshandler.as;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adinfo.e;
import com.kwad.sdk.core.response.model.AdInfo;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

public final class b extends com.kwad.components.ad.reward.presenter.b implements as.b {

    private TailFrameView wG;

    private boolean wI;

    @Nullable
    private com.kwad.components.ad.l.b bp;
    private k wJ;

    private AdInfo mAdInfo;
    private boolean tW = false;

    /**
     * Set only by iX once the tail frame is set up, so iW skips any further setup.
     */
    private volatile boolean wH;

    /**
     * Integer.MIN_VALUE means no value is saved; onUnbind restores width or gravity only when
     * another value is held.
     */
    private int wK = Integer.MIN_VALUE;
    private int wL = Integer.MIN_VALUE;

    private DetailVideoView mDetailVideoView;
    private Drawable wM;

    /**
     * Makes sure the tail frame is set up before calling kp on it, and calls kp only when g.P
     * accepts the template.
     */
    private final l mRewardVerifyListener = new l() {
        @Override
        public final void onRewardVerify() {
            b.this.iW();
            if (b.this.wG != null &&
                    com.kwad.components.ad.reward.g.P(b.this.mAdTemplate)) {
                b.this.wG.kp();
            }
        }
    };

    /**
     * Changes only the width of the video view, and does nothing when the view has no layout
     * params.
     */
    private void L(int size) {
        ViewGroup.LayoutParams videoLayoutParams = mDetailVideoView.getLayoutParams();
        if (videoLayoutParams != null) {
            videoLayoutParams.width = size;
            mDetailVideoView.setLayoutParams(videoLayoutParams);
        }
    }

    /**
     * cn acts when e.ey is true, tW is false or gg() is true, and returns early if pO or pU is
     * set. wI starts true and is cleared when bp reports am(), so qf is always its inverse. The
     * tail frame is shown only while wI stays true.
     */
    private g mPlayEndPageListener = new com.kwad.components.ad.reward.e.a() {
        @Override
        public final void cn() {
            if (e.ey(b.this.mAdTemplate) || !b.this.tW ||
                    b.this.qV.gg()) {
                if (b.this.qV.pO || b.this.qV.pU) {
                    return;
                }
                b.this.wI = true;
                if (b.this.bp != null && b.this.bp.am()) {
                    b.this.wI = false;
                }
                b.this.qV.qf = !b.this.wI;
                if (b.this.wI) {
                    if (b.this.qV.pq != null) {
                        // Passes the time since pq loaded, for example 5000 ms for a load at
                        // t=1000 and play end at t=6000.
                        com.kwad.components.ad.reward.monitor.c.a(((com.kwad.sdk.mvp.a) b.this.qV).mAdTemplate, b.this.qV.pB, StringDecoder.decode(new byte[]{}, 202), com.kwad.sdk.core.response.b.b.cK(b.this.mAdTemplate),
                                System.currentTimeMillis() - b.this.qV.pq.getLoadTime(), 1);
                    }
                    b.this.aD();
                }
            }
        }

        @Override
        public final int getPriority() {
            return -1;
        }
    };

    /**
     * Sets the frame up before adding the click callback and making it visible, so the callback
     * never reaches an unbuilt view.
     */
    private void aD() {
        iW();
        wG.a(new com.kwad.components.ad.reward.widget.tailframe.b() {
            @Override
            public final void O(boolean z) {
                b.this.L(z);
            }
        });
        wG.setVisibility(View.VISIBLE);

    }

    /**
     * z true logs code 2 and false logs code 153, together with the root container's touch
     * coordinates, before pm.cm() runs.
     */
    private void L(boolean z) {
        int i = z ? 2 : 153;
        com.kwad.sdk.core.adlog.c.b builder = new com.kwad.sdk.core.adlog.c.b().f(qV.mRootContainer.getTouchCoords()).cK(i);
        com.kwad.components.ad.reward.j.b.a(mAdTemplate, StringDecoder.decode(new byte[]{}, 150), null, builder, qV.mReportExtData);
        qV.pm.cm();
    }

    private void iW() {
        if (wH) {
            return;
        }
        iX();
    }

    private void iX() {
        com.kwad.sdk.core.d.c.d(StringDecoder.decode(new byte[]{}, 111), StringDecoder.decode(new byte[]{}, 222));
        // The first flag is true only for orientation 0, and the second is iZ's test for portrait
        // material.
        wG.a(getContext(), qV.mScreenOrientation == 0, iZ());
        wH = true;
    }

    /**
     * Tears down only when play end chose to show the frame. iW runs first so destroy never
     * reaches a frame that was not set up.
     */
    private void iY() {
        if (wI) {
            iW();
            wG.destroy();
            wG.setVisibility(View.GONE);
            wJ.hide();
        }
    }

    @Override
    public final void J() {
        super.J();

        com.kwad.components.core.playable.a playableProxy = this.qV.po;
        if (playableProxy != null) {
            playableProxy.a(this);
        }
        mAdInfo = e.el(mAdTemplate);
        this.bp = qV.pq;
        this.qV.b(mPlayEndPageListener);
        com.kwad.components.ad.reward.b.fA().a(this.mRewardVerifyListener);
        wG.setCallerContext(qV);
        // Uses the end-card root container when the stub lookup returns null.
        ViewStub stub = findViewById(R.id.ksad_playend_native_jinniu);
        if (stub != null) {
            wJ = new k(this.qV, stub);
        } else {
            ViewGroup endCardContainer = findViewById(R.id.ksad_reward_jinniu_end_card_root);
            wJ = new k(this.qV, endCardContainer);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.wG = findViewById(R.id.ksad_video_tail_frame);
        this.mDetailVideoView = findViewById(R.id.ksad_video_player);
        // Type 4 is LayoutTransition.CHANGING, so layout changes of the video view are animated.
        if (this.mDetailVideoView.getLayoutTransition() != null) {
            this.mDetailVideoView.getLayoutTransition().enableTransitionType(4);
        }
    }

    /**
     * Unregisters in the same places J registered, then puts back the saved gravity, width and
     * background.
     */
    @Override
    public final void onUnbind() {
        super.onUnbind();

        com.kwad.components.core.playable.a playableProxy = this.qV.po;
        if (playableProxy != null) {
            playableProxy.b(this);
        }
        com.kwad.components.ad.reward.b.fA().b(this.mRewardVerifyListener);
        iY();
        this.qV.c(mPlayEndPageListener);
        DetailVideoView detailVideoView = this.mDetailVideoView;
        if (detailVideoView != null) {
            if (this.wL != Integer.MIN_VALUE) {
                detailVideoView.updateTextureViewGravity(this.wL);
            }
            com.kwad.sdk.core.d.c.d(StringDecoder.decode(new byte[]{}, 191), StringDecryptKt.decrypt(new byte[]{}, 117) + this.wK);
            if (this.wK != Integer.MIN_VALUE) {
                L(this.wK);
            }
            if (this.wM != null) {
                this.mDetailVideoView.setBackground(this.wM);
            }
        }
    }

    /**
     * Compares material height to width, so 1080x1920 gives true, and a square such as 720x720
     * gives false.
     */
    private boolean iZ() {
        AdInfo.AdMaterialInfo.MaterialFeature materialFeature = com.kwad.sdk.core.response.b.a.aX(mAdInfo);
        return materialFeature.height > materialFeature.width;
    }

    /**
     * Stores the latest JS result, which cn reads when playback ends.
     */
    @Override
    public final void a(as.a jsStatusInfo) {
        this.tW = jsStatusInfo.isSuccess();
    }

}
