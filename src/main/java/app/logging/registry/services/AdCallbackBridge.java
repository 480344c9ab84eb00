package app.logging.registry.services;

/** A service that ComponentRegistry looks up: answers the page's custom ad events (whether it takes one, and sends it). */
public interface AdCallbackBridge {
    boolean check(String param);

    boolean send(boolean accepted, String param, String message);
}
