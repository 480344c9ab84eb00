/*
 * Router provider that creates a PlayerState from a Context and NavParams.
 */
package app.fragment.player;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import app.route.params.NavParams;

public interface PlayerProvider extends IProvider {
    PlayerState createPlayer(Context context, NavParams navParams);
}
