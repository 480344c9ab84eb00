package app.core.sync;

import java.util.concurrent.CountDownLatch;

public class CountDownGate extends CountDownLatch {
    public CountDownGate(int count) {
        super(count);
    }
    
    // Counts down until the latch is fully open.
    public void releaseAll() {
        while (getCount() > 0) {
            countDown();
        }
    }
}
