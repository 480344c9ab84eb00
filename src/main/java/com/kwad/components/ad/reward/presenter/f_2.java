/*
 * Static helpers that each take a presenter and decide, from its fields and its ad data, whether
 * to show a confirmation dialog, report a reward, move presenter.pn to its end, or call
 * presenter.hP(). The public entries a and v branch on presenter.pB, on the predicates N and O,
 * and on comparing presenter.qa with a.ag(adInfo). From there control goes either through a dialog
 * built by the private a(presenter, callback) or w, or straight to the finishing steps p, r/s and
 * x, each path ending in hP. Method u is a separate path that may open a URL, throttled through
 * the static field tl.
 */
package com.kwad.components.ad.reward.presenter;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.components.ad.reward.config.b;
import com.kwad.components.ad.reward.l_2;
import com.kwad.sdk.core.d.c;
import com.kwad.sdk.core.response.adinfo.a;
import com.kwad.sdk.core.response.adinfo.e;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.bg;
import com.kwad.sdk.utils.bw;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

/**
 * 激励视频播放器操作帮助类。
 */
public final class f_2 {

    /**
     * Elapsed-realtime value of the last call to u that passed the 300 ms check; being static, it
     * is shared by every presenter in the process.
     */
    private static long tl;

    /**
     * True when e.k accepts the template together with the boolean that b.k gives for the
     * template's ad info.
     */
    private static boolean N(AdTemplate adTemplate) {
        AdInfo adInfo = e.el(adTemplate);
        return e.k(adTemplate, b.k(adInfo));
    }

    private static boolean O(AdTemplate adTemplate) {
        return e.O(adTemplate);
    }

    private static boolean V(AdTemplate adTemplate) {
        AdInfo adInfo = e.el(adTemplate);
        return a.ak(adInfo);
    }

    /**
     * When presenter.pB is false, control passes to o. Otherwise q logs first. If N or O holds, or
     * presenter.qa is below a.ag(adInfo), the method either shows the dialog (when hasEndcard) or
     * finishes at once. If none of these apply, presenter.pU ends with hP alone, too little play
     * ends with hP only when mobileWifi is true, and enough play reports the reward before
     * finishing.
     */
    public static void a(final com.kwad.components.ad.reward.g_2 presenter, boolean mobileWifi) {
        final AdTemplate adTemplate = presenter.mAdTemplate;
        final AdInfo adInfo = e.el(adTemplate);
        if (!presenter.pB) {
            o(presenter);
            return;
        }
        q(presenter);
        // The dialog is offered only when presenter.gm() is false and V, which is a.ak on the ad
        // info, is true.
        boolean hasEndcard = !presenter.gm() && V(presenter.mAdTemplate);
        if (N(adTemplate) || O(adTemplate) || presenter.qa < a.ag(adInfo)) {
            if (hasEndcard) {
                a(presenter, new com.kwad.components.ad.reward.h_2.b() {
                    @Override
                    public void G(boolean isResumedAd) {
                        super.G(isResumedAd);
                        // Runs after the dialog closes. When b.k holds on the ad info it ends with
                        // hP; otherwise a.bW picks between r plus l_2.j and e, which runs p.
                        if (b.k(adInfo)) {
                            presenter.hP();
                        } else if (!a.bW(adInfo)) {
                            f_2.r(presenter);
                            l_2.j(presenter);
                        } else {
                            f_2.e(presenter);
                        }
                    }
                });
            } else if (!a.bW(adInfo)) {
                r(presenter);
                l_2.j(presenter);
            } else {
                p(presenter);
            }
            return;
        }
        if (presenter.pU) {
            presenter.hP();
            return;
        }
        // qb on its own counts as enough; otherwise qa must reach a.ag(adInfo). For example, qa
        // 15000 against 15000 passes, but 14999 does not.
        boolean playedEnough = presenter.qb || presenter.qa >= a.ag(adInfo);
        if (!playedEnough) {
            if (mobileWifi) {
                presenter.hP();
            }
            return;
        }
        // H gets 2 when qb is set and 1 when only the qa comparison passed, then y calls
        // onRewardVerify before the finishing branch.
        if (presenter.qb) {
            presenter.H(2);
        } else {
            presenter.H(1);
        }
        y(presenter);
        if (a.bW(adInfo)) {
            p(presenter);
        } else {
            r(presenter);
            l_2.j(presenter);
        }
    }

    public static void e(com.kwad.components.ad.reward.g_2 presenter) {
        p(presenter);
    }

    /**
     * Called from the delayed Runnable in r, so s runs after the 200 ms wait.
     */
    public static void f(com.kwad.components.ad.reward.g_2 presenter) {
        s(presenter);
    }

    public static void g(com.kwad.components.ad.reward.g_2 presenter) {
        x(presenter);
    }

    /**
     * Reached when presenter.pB is false. If a.bV holds, it finishes through p. If pD is false, it
     * sets pG, passes g_2.a a callback that calls jk() on the a_2 it receives, reports a skip at
     * 0, logs, releases presenter.pn when it is present, calls ga and then tries u. When pD is
     * already set, it falls back to r.
     */
    private static void o(final com.kwad.components.ad.reward.g_2 presenter) {
        final AdTemplate adTemplate = presenter.mAdTemplate;
        final AdInfo adInfo = e.el(adTemplate);
        if (a.bV(adInfo)) {
            p(presenter);
            return;
        }
        if (!presenter.pD) {
            presenter.pG = true;
            com.kwad.components.ad.reward.g_2.a(presenter.pu, new com.kwad.sdk.f.a() {
                private void c(com.kwad.components.ad.reward.k.a_2 webView) {
                    webView.jk();
                }

                @Override
                public final void accept(Object obj) {
                    c((com.kwad.components.ad.reward.k.a_2) obj);
                }
            });
            // On this path the skip is reported with 0, whereas p passes presenter.qa.
            presenter.pm.onVideoSkipToEnd(0L);
            com.kwad.sdk.core.adlog.c_2.i(adTemplate, presenter.mReportExtData);
            com.kwad.components.ad.reward.m.e player = presenter.pn;
            if (player != null) {
                player.release();
            }
            presenter.ga();
            u(presenter);
            return;
        }
        r(presenter);
    }

    /**
     * Posted with bw.runOnUiThread. The steps run in order: gn, then onVideoSkipToEnd with the
     * current qa, then release, with hP last so that it follows release.
     */
    private static void p(final com.kwad.components.ad.reward.g_2 presenter) {
        bw.runOnUiThread(new bg() {
            @Override
            public final void doTask() {
                presenter.gn();
                presenter.pm.onVideoSkipToEnd(presenter.qa);
                presenter.release();
                presenter.hP();
            }
        });
    }

    /**
     * Converts pZ and qa by integer division by 1000; for example, qa 15999 gives 15, and 0 stays
     * 0. Both values go into a builder tagged 69, which c_2.e sends along with mReportExtData.
     */
    private static void q(com.kwad.components.ad.reward.g_2 presenter) {
        int playSec = 0;
        AdTemplate adTemplate = presenter.mAdTemplate;
        long startTime = presenter.pZ;
        int playStartSec = 0;
        if (startTime != 0) {
            playStartSec = (int) (startTime / 1000);
        }
        long playDuration = presenter.qa;
        if (playDuration != 0) {
            playSec = (int) (playDuration / 1000);
        }
        com.kwad.sdk.core.adlog.c.b builder = new com.kwad.sdk.core.adlog.c.b().cM(69).cP(playStartSec).cQ(playSec);
        com.kwad.sdk.core.adlog.c_2.e(adTemplate, presenter.mReportExtData, builder);
    }

    /**
     * Sets pG first, which later makes hasEndcard false in v, so no dialog is shown there. After
     * gn, a true i.z(presenter) delays s by 200 ms on the UI thread through f; otherwise s runs at
     * once.
     */
    public static void r(final com.kwad.components.ad.reward.g_2 presenter) {
        presenter.pG = true;
        presenter.gn();
        boolean needsDelay = i.z(presenter);
        if (needsDelay) {
            bw.runOnUiThreadDelay(new Runnable() {
                @Override
                public final void run() {
                    f_2.f(presenter);
                }
            }, 200L);
        } else {
            s(presenter);
        }
    }

    /**
     * Hands g_2.a a callback that calls jk() on the a_2 it receives, then calls skipToEnd on
     * presenter.pn only when that field is not null.
     */
    private static void s(final com.kwad.components.ad.reward.g_2 presenter) {
        com.kwad.components.ad.reward.g_2.a(presenter.pu, new com.kwad.sdk.f.a() {
            private void c(com.kwad.components.ad.reward.k.a_2 webView) {
                webView.jk();
            }

            @Override
            public final void accept(Object obj) {
                c((com.kwad.components.ad.reward.k.a_2) obj);
            }
        });
        com.kwad.components.ad.reward.m.e player = presenter.pn;
        if (player != null) {
            player.skipToEnd();
        }
    }

    /**
     * Calls pm.i(false) through x, then hP.
     */
    public static void t(com.kwad.components.ad.reward.g_2 presenter) {
        x(presenter);
        presenter.hP();
    }

    /**
     * Logs, drops calls that come too soon, then stops early when either guard a(adInfo, tag) or
     * a(tag, template, info) returns true. Otherwise it tries three openings in order: a result of
     * 1 from com.kwad.sdk.core.download.a.b.B for a.cT(adInfo), then com.kwad.sdk.utils.e.a with
     * the URL from a.cW, then e.i. On success, each reports through j.b.a with a builder tagged
     * 182 and 8, then calls h.a.k(context).
     */
    public static void u(final com.kwad.components.ad.reward.g_2 presenter) {
        byte[] key = new byte[]{};
        String TAG = StringDecryptKt.decrypt(key, 121);
        c.d(TAG, StringDecryptKt.decrypt(new byte[]{}, 191));
        long now = SystemClock.elapsedRealtime();
        // 300ms 内的重复调用直接忽略
        if (now - tl < 300L) {
            c.d(TAG, StringDecryptKt.decrypt(new byte[]{}, 138));
            return;
        }
        // tl is updated only after the check passes. So calls at 0, 100, 200 and 300 ms let the
        // first and last through, since 300 - 0 is not below 300.
        tl = now;
        AdTemplate adTemplate = presenter.mAdTemplate;
        AdInfo adInfo = e.el(adTemplate);
        if (a(adInfo, TAG)) {
            return;
        }
        Context context = presenter.mContext;
        if (a(TAG, adTemplate, adInfo)) {
            return;
        }
        com.kwad.sdk.core.adlog.c.b builder = new com.kwad.sdk.core.adlog.c.b().cK(182).cW(8);
        boolean openUrl = com.kwad.sdk.core.download.a.b.B(context, a.cT(adInfo)) == 1;
        c.i(TAG, StringDecoder.decode(new byte[]{}, 79) + openUrl);
        if (openUrl) {
            com.kwad.components.ad.reward.j.b.a(adTemplate, StringDecoder.decode(new byte[]{}, 12), StringDecryptKt.decrypt(new byte[]{}, 153), builder, null);
            com.kwad.components.ad.reward.h.a.k(context);
        } else {
            String clickUrl = a.cW(adInfo);
            c.i(TAG, StringDecryptKt.decrypt(new byte[]{}, 95) + clickUrl);
            if (com.kwad.sdk.utils.e.a(context, clickUrl, adTemplate)) {
                com.kwad.components.ad.reward.j.b.a(adTemplate, StringDecoder.decode(new byte[]{}, 13), StringDecoder.decode(new byte[]{}, 182), builder, null);
                // c_2.h gets 1 on this URL path, while the e.i path below passes 0; both pass 8.
                com.kwad.sdk.core.adlog.c_2.h(adTemplate, 1, 8);
                com.kwad.components.ad.reward.h.a.k(context);
            } else if (com.kwad.sdk.utils.e.i(context, adTemplate)) {
                com.kwad.components.ad.reward.j.b.a(adTemplate, StringDecryptKt.decrypt(new byte[]{}, 90), StringDecryptKt.decrypt(new byte[]{}, 91), builder, null);
                com.kwad.sdk.core.adlog.c_2.h(adTemplate, 0, 8);
                com.kwad.components.ad.reward.h.a.k(context);
            } else {
                c.i(TAG, StringDecryptKt.decrypt(new byte[]{}, 183));
            }
        }
    }

    /**
     * If pB is false, it runs x and then hP. If neither N nor O holds, it reports the reward
     * through y only when qb is set or qa reaches a.ag(adInfo), then runs x and hP. Otherwise q
     * logs, and the dialog from w appears when gm() is false, V holds and pG is unset; in all
     * other cases it ends with x and hP.
     */
    public static void v(final com.kwad.components.ad.reward.g_2 presenter) {
        final AdTemplate adTemplate = presenter.mAdTemplate;
        AdInfo adInfo = e.el(adTemplate);
        if (!presenter.pB) {
            x(presenter);
            presenter.hP();
            return;
        }
        if (!N(adTemplate) && !O(adTemplate)) {
            boolean shouldVerify = true;
            long totalDuration = a.ag(adInfo);
            boolean playedEnough = presenter.qb || presenter.qa >= totalDuration;
            if (!playedEnough) {
                shouldVerify = false;
            }
            if (shouldVerify) {
                y(presenter);
            }
            x(presenter);
            presenter.hP();
            return;
        }
        q(presenter);
        boolean hasEndcard = !presenter.gm() && V(presenter.mAdTemplate) && !presenter.pG;
        if (hasEndcard) {
            w(presenter);
        } else {
            x(presenter);
            presenter.hP();
        }
    }

    /**
     * Builds a dialog view with null tips. Its callbacks log 150 on gz and 149 on gq, toggling E.
     * G logs 151 unless isResumedAd is set, then runs x through g and calls hP. Unlike the private
     * a(presenter, callback), these callbacks never pause or resume presenter.pn.
     */
    private static void w(final com.kwad.components.ad.reward.g_2 presenter) {
        final AdTemplate adTemplate = presenter.mAdTemplate;
        com.kwad.components.ad.reward.h_2.c dialogView = com.kwad.components.ad.reward.h_2.a(presenter, null);
        com.kwad.components.ad.reward.g_2.a(presenter, dialogView, new com.kwad.components.ad.reward.h_2.b() {
            @Override
            public final void gz() {
                presenter.E(false);
                com.kwad.sdk.core.adlog.c_2.p(adTemplate, 150);
            }

            @Override
            public final void gq() {
                presenter.E(true);
                com.kwad.sdk.core.adlog.c_2.b(adTemplate, 149, presenter.mReportExtData);
            }

            @Override
            public final void G(boolean isResumedAd) {
                presenter.E(false);
                if (!isResumedAd) {
                    com.kwad.sdk.core.adlog.c_2.p(adTemplate, 151);
                }
                f_2.g(presenter);
                presenter.hP();
            }
        });
    }

    private static void x(com.kwad.components.ad.reward.g_2 presenter) {
        presenter.pm.i(false);
    }

    private static void y(com.kwad.components.ad.reward.g_2 presenter) {
        presenter.pm.onRewardVerify();
    }

    /**
     * Stop guard for u. It returns true as soon as a.bK holds, a.aF fails, N holds, or
     * g_2.g(adInfo) is true, logging one line under tag in each case. It returns false only when
     * none of these apply.
     */
    private static boolean a(String tag, AdTemplate adTemplate, AdInfo adInfo) {
        boolean disabled = false;
        if (a.bK(adInfo)) {
            c.i(tag, StringDecoder.decode(new byte[]{}, 59));
            return true;
        }
        if (!a.aF(adInfo)) {
            c.i(tag, StringDecryptKt.decrypt(new byte[]{}, 166));
            return true;
        }
        if (N(adTemplate)) {
            c.i(tag, StringDecryptKt.decrypt(new byte[]{}, 95));
            return true;
        }
        if (com.kwad.components.ad.reward.g_2.g(adInfo)) {
            disabled = true;
        }
        if (disabled) {
            c.i(tag, StringDecoder.decode(new byte[]{}, 240));
        }
        return disabled;
    }

    /**
     * Second stop guard for u. It returns true when b.hb() is false, when the a.cW URL is empty,
     * when the limit from b.ha() is 0 or less, or when h.a.de() has reached that limit. For
     * example, with a limit of 3, a de() of 3 stops the call, while 2 lets it continue.
     */
    private static boolean a(AdInfo adInfo, String tag) {
        if (!b.hb()) {
            c.e(tag, StringDecoder.decode(new byte[]{}, 222));
            return true;
        }
        if (TextUtils.isEmpty(a.cW(adInfo))) {
            return true;
        }
        int todayRewardCountLimit = b.ha();
        c.d(tag, StringDecryptKt.decrypt(new byte[]{}, 57) + todayRewardCountLimit);
        if (todayRewardCountLimit <= 0) {
            return true;
        }
        int statedCount = com.kwad.components.ad.reward.h.a.de();
        return statedCount >= todayRewardCountLimit;
    }

    /**
     * Builds the dialog used by a before finishing. The default tips text is replaced with one
     * that embeds a.ad(adInfo) when that value is positive and a.L(adInfo) exceeds it; for
     * example, 10 with an L of 30 switches the text, while 0 never does. gq pauses presenter.pn
     * and gz resumes it, and G forwards to the caller's callback after logging.
     */
    private static void a(final com.kwad.components.ad.reward.g_2 presenter, @NonNull final com.kwad.components.ad.reward.h_2.b callback) {
        final AdTemplate adTemplate = presenter.mAdTemplate;
        AdInfo adInfo = e.el(adTemplate);
        final JSONObject reportExtData = presenter.mReportExtData;
        String tips = StringDecoder.decode(new byte[]{}, 237);
        long threshold = a.ad(adInfo);
        if (threshold > 0 && a.L(adInfo) > threshold) {
            tips = StringDecryptKt.decrypt(new byte[]{}, 15) + threshold + StringDecryptKt.decrypt(new byte[]{}, 194);
        }
        final com.kwad.components.ad.reward.h_2.c dialogView = com.kwad.components.ad.reward.h_2.a(presenter, tips);
        com.kwad.components.ad.reward.g_2.a(presenter, dialogView, new com.kwad.components.ad.reward.h_2.b() {

            @Override
            public final void gz() {
                presenter.E(false);
                com.kwad.components.ad.reward.m.e player = presenter.pn;
                if (player != null) {
                    player.resume();
                }
                // Styles 1, 2, 5 and 8 log 150 through c_2.p; every other style uses c_2.k with
                // mReportExtData.
                if (!(dialogView.getStyle() == 1 || dialogView.getStyle() == 2 || dialogView.getStyle() == 5 || dialogView.getStyle() == 8)) {
                    com.kwad.sdk.core.adlog.c_2.k(adTemplate, reportExtData);
                } else {
                    com.kwad.sdk.core.adlog.c_2.p(adTemplate, 150);
                }
            }

            @Override
            public final void gq() {
                com.kwad.components.ad.reward.m.e player = presenter.pn;
                if (player != null) {
                    player.pause();
                }
                presenter.E(true);
                // Only style 0 uses c_2.j; any other style logs 149 with mReportExtData.
                if (dialogView.getStyle() == 0) {
                    com.kwad.sdk.core.adlog.c_2.j(adTemplate, reportExtData);
                } else {
                    com.kwad.sdk.core.adlog.c_2.b(adTemplate, 149, reportExtData);
                }
            }

            @Override
            public final void G(boolean isResumedAd) {
                presenter.E(false);
                if (!isResumedAd) {
                    com.kwad.sdk.core.adlog.c_2.p(adTemplate, 151);
                }
                com.kwad.components.ad.reward.h_2.b listener = callback;
                if (listener != null) {
                    listener.G(isResumedAd);
                }
            }

            @Override
            public final void gx() {
                super.gx();
                com.kwad.sdk.core.adlog.c_2.p(adTemplate, 150);
                // gx passes fixed values 156 and 1, where e below forwards the play time and
                // percent it received.
                presenter.a(1, presenter.mContext, 156, 1);
            }

            @Override
            public final void e(int currentPlayTime, int percent) {
                super.e(currentPlayTime, percent);
                presenter.a(1, presenter.mContext, currentPlayTime, percent);
            }

            @Override
            public final void gy() {
                super.gy();
                presenter.E(false);
            }
        });
    }
}
