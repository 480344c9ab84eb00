package app.platform;

/**
 * Declares the data callback contract.
 */
public interface DataCallback {
    void onResult(ReportData data);
}
