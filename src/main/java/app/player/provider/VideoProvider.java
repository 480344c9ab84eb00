/*
 * Router provider with setters for mute, limit and autoplay, an enabled flag, a StateListener
 * getter, and Class objects returned for detail, player and home.
 */
package app.player.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

import app.databinding.mapper6.StateListener;

public interface VideoProvider extends IProvider {
    void setMuted(boolean muted);

    Class<?> getDetailClass();

    Class<?> getPlayerClass();

    boolean isEnabled();

    Class<?> getHomeClass();

    void setLimit(int limit);

    StateListener getNavigator();

    void setAutoPlay(boolean autoplay);
}
