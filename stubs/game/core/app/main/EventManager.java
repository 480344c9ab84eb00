// Stand-in for the game host's ad event channel: events go to the log.
package game.core.app.main;

import android.util.Log;

public class EventManager {
    public enum TAG_AD_EVENT {
        loadFail, renderSuccess, adShow, adClick
    }

    public static void reportEvent(String tag, TAG_AD_EVENT event, String slotId) {
        Log.d("EventManager", tag + " " + event + " " + slotId);
    }

    public void notifyClosed() {
    }

    public void release() {
    }
}
