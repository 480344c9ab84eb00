package app.stats;

/** When the analytics ids were last asked for (milliseconds, 0 before the first time); uploads wait for the ids. */
public class Counter {
    private static final Counter INSTANCE = new Counter();

    public volatile long count = 0L;

    public static Counter getInstance() {
        return INSTANCE;
    }
}
