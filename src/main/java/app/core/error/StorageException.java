package app.core.error;

public class StorageException extends RuntimeException {
    public StorageException(String message) {
        super(message);
    }
}
