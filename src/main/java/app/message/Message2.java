package app.message;

import java.util.Arrays;

/** A message for the host: a kind and its text arguments (payment results, unshipped orders). */
public class Message2 {
    public final int what;
    public final String[] args;

    public Message2(int what, String... args) {
        this.what = what;
        this.args = args;
    }

    @Override
    public String toString() {
        return what + ":" + Arrays.toString(args);
    }
}
