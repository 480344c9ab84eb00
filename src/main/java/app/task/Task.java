/*
 * Runnable base whose run calls the listener's onTaskStart, then performWork, then onTaskEnd; an
 * exception from performWork skips onTaskEnd. Priority is only stored.
 */
package app.task;

public abstract class Task implements Runnable {

    private int priority = 0;
    private TaskListener listener;

    public void setListener(TaskListener listener) {
        this.listener = listener;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }

    public abstract void performWork();

    @Override
    public void run() {
        if (null != listener) {
            listener.onTaskStart(this);
        }

        performWork();

        if (null != listener) {
            listener.onTaskEnd(this);
        }
    }
}
