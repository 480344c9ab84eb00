// Stand-in for the payment SDK's exit helper: leaving the game closes the activity.
package app.sdk.pay.game.exit;

import android.app.Activity;

public final class ExitHelper {
    private ExitHelper() {
    }

    public static void exit(Activity activity) {
        if (activity != null) activity.finish();
    }
}
