package app.event.bridge;

import java.util.HashMap;

/** The app's key-behaviour events: started once, then each event goes to the analytics bridges while active. */
public final class EventManager {
    private static final EventManager INSTANCE = new EventManager();

    private int activeFlag = 1;
    private boolean started;

    private EventManager() {
    }

    public static EventManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init() {
        if (!started) {
            started = true;
            AnalyticsManager.getInstance().init();
        }
    }

    /** 0 stops the events, any other value lets them through. */
    public void setActiveFlag(int flag) {
        activeFlag = flag;
    }

    public void keyBehaviorEvent(String name, HashMap<String, String> params) {
        if (activeFlag != 0) {
            AnalyticsManager.getInstance().event(name, params);
        }
    }
}
