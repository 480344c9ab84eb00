/*
 * Callbacks that Task.run calls on the executing thread around performWork.
 */
package app.task;

public interface TaskListener {

    void onTaskStart(Task task);
    void onTaskEnd(Task task);
}
