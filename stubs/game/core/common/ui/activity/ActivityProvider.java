// Stand-in for the game host's activity provider: the host's main activity.
package game.core.common.ui.activity;

import android.app.Activity;

import game.core.app.main.MainActivity;

public class ActivityProvider {
    private static final ActivityProvider INSTANCE = new ActivityProvider();

    public static ActivityProvider getInstance() {
        return INSTANCE;
    }

    public Activity getActivity() {
        return MainActivity.getInstance();
    }
}
