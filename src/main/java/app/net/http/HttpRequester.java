package app.net.http;

/** The callbacks of the asynchronous requests of {@link HttpClientManager}. */
public class HttpRequester {

    /** Told the answer of a request, or of its failure (code {@link HttpClientManager#ERROR_CODE}). */
    public interface Callback2 {
        void onResponse(HttpResponse response);
    }
}
