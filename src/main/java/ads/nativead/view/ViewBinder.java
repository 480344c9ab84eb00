/*
 * An immutable set of view ids plus a root view that tells binding code where the title, text,
 * icon, media, logo, call-to-action and extra views sit. Instances come only from Builder, which
 * either inflates a layout id or wraps an existing view with layoutId 0. Every id left unset stays
 * 0, for example FeedAdView sets only the media and logo ids.
 */
package ads.nativead.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.Collections;

public class ViewBinder {
    public final int titleId;
    public final int textId;
    public final int iconId;
    public final int layoutId;
    public final int mediaViewId;
    public final int logoLayoutId;
    public final int ctaId;

    public final int extraId;

    private View rootView;

    /**
     * The ints are copied once, so changing the Builder afterwards does not alter this binder,
     * though rootView is the same view object.
     */
    private ViewBinder(@NonNull Builder b) {
        titleId = b.titleId;
        textId = b.textId;
        iconId = b.iconId;
        logoLayoutId = b.logoLayoutId;
        mediaViewId = b.mediaViewId;
        layoutId = b.layoutId;
        ctaId = b.ctaId;
        extraId = b.extraId;
        rootView = b.rootView;
    }

    public View getRootView() {
        return rootView;
    }

    public int getTitleId() {
        return titleId;
    }

    public int getExtraId() {
        return extraId;
    }

    public int getIconId() {
        return iconId;
    }

    public int getTextId() {
        return textId;
    }

    public int getCtaId() {
        return ctaId;
    }

    public int getMediaViewId() {
        return mediaViewId;
    }

    public int getLogoLayoutId() {
        return logoLayoutId;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public static final class Builder {

        private final int layoutId;

        private int titleId;

        private int textId;

        private int iconId;

        private int logoLayoutId;

        private int extraId;

        private int ctaId;

        private int mediaViewId;

        private View rootView;

        public Builder(Context context, int layoutId) {
            Collections.emptyMap();
            this.layoutId = layoutId;
            // Inflating with a null root and attachToRoot false returns a detached view, whose XML
            // root layout params are not applied.
            rootView = LayoutInflater.from(context).inflate(layoutId, null, false);
        }


        public Builder(View adView) {
            Collections.emptyMap();
            // With a view supplied there is no layout resource, so layoutId is 0.
            this.layoutId = 0;
            rootView = adView;
        }

        @NonNull
        public final Builder setTitleId(int titleId) {
            this.titleId = titleId;
            return this;
        }

        @NonNull
        public final Builder setIconId(int iconId) {
            this.iconId = iconId;
            return this;
        }

        @NonNull
        public final Builder setTextId(int textId) {
            this.textId = textId;
            return this;
        }

        @NonNull
        public final Builder setLogoLayoutId(int logoLayoutId) {
            this.logoLayoutId = logoLayoutId;
            return this;
        }

        @NonNull
        public final Builder setMediaViewId(int bodyId) {
            this.mediaViewId = bodyId;
            return this;
        }

        @NonNull
        public final Builder setExtraId(int extraId) {
            this.extraId = extraId;
            return this;
        }

        @NonNull
        public final Builder setCtaId(int ctaId) {
            this.ctaId = ctaId;
            return this;
        }

        @NonNull
        public final ViewBinder build() {
            return new ViewBinder(this);
        }
    }
}
