/*
 * Mutable pair of a text label and an integer count, with a printable form built from both.
 */
package app.net.model;

import app.util.crypto.StringDecryptKt;

/**
 * 名称和数量
 */

public class NamedCount {
    public String label;
    public int count;

    public NamedCount(String label, int count) {
        this.label = label;
        this.count = count;
    }

    @Override
    public String toString() {
        // The label is wrapped in single quotes, the count is appended bare, and the text ends
        // with a closing brace; a null label prints as the text null.
        return StringDecryptKt.decrypt(new byte[]{}, 92) + label + "'"
                + StringDecryptKt.decrypt(new byte[]{}, 212) + count + "}";
    }
}
