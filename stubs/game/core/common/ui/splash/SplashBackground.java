// Stand-in for the game host's splash background: the host draws none.
package game.core.common.ui.splash;

import android.app.Activity;
import android.view.View;

public class SplashBackground {
    private static final SplashBackground INSTANCE = new SplashBackground();

    public static SplashBackground getInstance() {
        return INSTANCE;
    }

    public View createView(Activity activity, boolean landscape) {
        return null;
    }
}
