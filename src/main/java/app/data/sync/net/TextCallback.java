package app.data.sync.net;

/** Told a text result (the tracking's start result). */
public interface TextCallback {
    void onResult(String result);
}
