package app.detect;

/** A detection command that wrote to its error stream. */
public class DetectException extends Exception {
    public DetectException(String message) {
        super(message);
    }
}
