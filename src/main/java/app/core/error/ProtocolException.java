package app.core.error;

public class ProtocolException extends RuntimeException {
    public ProtocolException(String message) {
        super(message);
    }
}
