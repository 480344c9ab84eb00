/*
 * Create, start, stop and destroy callbacks, plus readiness, tag and intercept queries.
 */
package app.interceptor;

public interface Interceptor2 {
    boolean isReady();

    String getTag();

    void onDestroy();

    void onStart();

    void onCreate();

    boolean intercept();

    void onStop();
}
