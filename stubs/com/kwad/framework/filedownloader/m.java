// Stand-in for the ad SDK's bundled file downloader: a task listener (completed or failed).
package com.kwad.framework.filedownloader;

public class m {
    /** The task has finished (see a_2.vW() for its status). */
    public void c(a_2 task) {
    }

    /** The task has failed with an error. */
    public void a(a_2 task, Throwable e) {
    }
}
