package app.http.logging;

/**
 * Whether LoggingInterceptor prints the requests and responses it sees (OFF) or not (DEFAULT)
 */
public enum LogBackend {
    DEFAULT,
    OFF
}
