package app.config.store;

import java.util.HashMap;
import java.util.Map;

/** The parameters of the ad request in hand, which the next signed request of the ad layer carries. */
public final class RequestSigner {
    private static final Map<String, String> params = new HashMap<>();

    public static synchronized void setParams(Map<String, String> values) {
        params.clear();
        if (values != null) {
            params.putAll(values);
        }
    }
}
