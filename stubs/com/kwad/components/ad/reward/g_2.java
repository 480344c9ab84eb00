// Stand-in for the ad SDK's reward page caller context under its obfuscated name: the page's shared state (see AdRewardPresenter), its play state under the SDK's names and the listeners of its next-ad loads.
package com.kwad.components.ad.reward;

import android.content.Context;

import com.kwad.components.core.loader.AdSceneLoader;
import com.kwad.sdk.core.response.model.AdInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class g_2 extends AdRewardPresenter {
    private final List<AdSceneLoader.Callback2> nextAdListeners = new CopyOnWriteArrayList<>();
    /** The page's play events. */
    public final com.kwad.components.ad.reward.e.b pm = new com.kwad.components.ad.reward.e.b();
    /** The page's player (none until the page makes one). */
    public com.kwad.components.ad.reward.m.e pn;
    /** The page's web cards. */
    public final List<com.kwad.components.ad.reward.k.a_2> pu = new CopyOnWriteArrayList<>();
    /** The reward is still to be earned on this page. */
    public boolean pB = true;
    public boolean pC;
    /** The end card has been shown. */
    public boolean pD;
    /** The video has been skipped to its end. */
    public boolean pG;
    public boolean pU;
    /** When the video started, and how long it has played, in ms. */
    public long pZ;
    public long qa;
    /** The video has played to its end. */
    public boolean qb;
    /** A dialog of the page shows. */
    public boolean dialogShowing;
    /** The end web card loader and the playable page proxy (none until the page makes them). */
    public com.kwad.components.ad.l.b pq;
    public com.kwad.components.core.playable.a po;
    /** The end page shows its native tail frame, not a web card. */
    public boolean qf;
    /** The page is already closing. */
    public boolean pO;
    /** The page's action bar control and bottom bar (none until the page makes one). */
    public final com.kwad.components.ad.reward.presenter.platdetail.actionbar.RewardActionBarControl pp =
            new com.kwad.components.ad.reward.presenter.platdetail.actionbar.RewardActionBarControl();
    public com.kwad.components.ad.reward.e.o pT;
    private final List<a> videoStateListeners = new CopyOnWriteArrayList<>();
    private com.kwad.components.core.webview.tachikoma.f.a soundListener;
    /** How the reward was earned: 1 by watching, 2 by playing to the end. */
    public int rewardType;

    /** Listener of the page's video: gt() it is ready, gu() it plays, gv() it pauses, gw() it ends. */
    public interface a {
        void gt();

        void gu();

        void gv();

        void gw();
    }

    public void a(a listener) {
        videoStateListeners.add(listener);
    }

    public void b(a listener) {
        videoStateListeners.remove(listener);
    }

    /** The listener of the page's sound switch (null: none). */
    public void a(com.kwad.components.core.webview.tachikoma.f.a listener) {
        soundListener = listener;
    }

    private final List<com.kwad.components.core.i.a.a_2> nextItemListeners = new CopyOnWriteArrayList<>();
    /** The next ad the page moves on to. */
    public com.kwad.components.core.i.c nextItem;
    /** The video plays with its sound. */
    public boolean gn;

    public void a(com.kwad.components.core.i.a.a_2 listener) {
        nextItemListeners.add(listener);
    }

    public void b(com.kwad.components.core.i.a.a_2 listener) {
        nextItemListeners.remove(listener);
    }

    /** Moves the page on to the next ad. */
    public void a(com.kwad.components.core.i.c item) {
        nextItem = item;
    }

    /** The item of that creative id, or null. */
    public static com.kwad.components.core.i.c a(List<com.kwad.components.core.i.c> items, long creativeId) {
        if (items == null) {
            return null;
        }
        for (com.kwad.components.core.i.c item : items) {
            if (com.kwad.sdk.core.response.adinfo.AdInfoHelper2.getTemplateId(item.getAdTemplate()) == creativeId) {
                return item;
            }
        }
        return null;
    }

    /** The listeners told of the page's next-ad loads. */
    public List<AdSceneLoader.Callback2> gh() {
        return nextAdListeners;
    }

    /** Hands each web card to the consumer. */
    public static void a(List<com.kwad.components.ad.reward.k.a_2> cards, com.kwad.sdk.f.a consumer) {
        for (com.kwad.components.ad.reward.k.a_2 card : cards) {
            consumer.accept(card);
        }
    }

    /** Shows a dialog of the page: the page's dialogs are the SDK's and not in this build, so none shows. */
    public static void a(g_2 page, h_2.c dialogView, h_2.b callback) {
    }

    /** The ad recommends further ads after it. */
    public static boolean g(AdInfo adInfo) {
        return adInfo != null && adInfo.adRewardInfo != null && adInfo.adRewardInfo.recommendAggregateSwitch;
    }

    /** The end card is shown. */
    public boolean gg() {
        return isEndCardShown;
    }

    public void b(com.kwad.components.ad.reward.e.g listener) {
        addPlayEndPageListener(listener);
    }

    public void c(com.kwad.components.ad.reward.e.g listener) {
        removePlayEndPageListener(listener);
    }

    /** A playable shows over the video. */
    public boolean gm() {
        return playableShowing;
    }

    /** Closes the page. */
    public void hP() {
        closePage();
    }

    public void H(int rewardType) {
        this.rewardType = rewardType;
    }

    /** The video stops: the page moves to its end. */
    public void ga() {
        skipToEndPlayer("ga");
    }

    /** The video's play has ended. */
    public void gn() {
        isPlayEnded = true;
    }

    public void release() {
        if (pn != null) {
            pn.release();
        }
    }

    public void E(boolean showing) {
        dialogShowing = showing;
    }

    public void a(int clickType, Context context, int itemId, int scene) {
        handleAdClick(clickType, context, itemId, scene);
    }
}
