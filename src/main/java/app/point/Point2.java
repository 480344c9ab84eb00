/*
 * Immutable pair of ints with value equality: two instances are equal exactly when both fields
 * match, and hashCode combines the fields so equal pairs hash alike.
 */
package app.point;

import com.xfm.og.StringDecoder;

public final class Point2 {
    public final int first;
    public final int second;
    public Point2(int first, int second) {
        this.first = first;
        this.second = second;
    }
    public final int getFirst() {
        return first;
    }
    public final int getSecond() {
        return second;
    }
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Point2)) {
            return false;
        } else {
            Point2 otherPoint = (Point2)other;
            if (this.first != otherPoint.first) {
                return false;
            } else {
                return this.second == otherPoint.second;
            }
        }
    }
    public int hashCode() {
        int firstHash = Integer.hashCode(this.first);
        // Example: (2, 3) hashes to 2*31+3 = 65, while (3, 2) gives 95, so field order changes the
        // hash.
        return firstHash * 31 + Integer.hashCode(this.second);
    }
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The text places decoded separators before and between the two fields and closes with a
        // parenthesis.
        return builder.append(StringDecoder.decode(new byte[]{}, 71)).append(this.first).append(StringDecoder.decode(new byte[]{}, 114)).append(this.second).append(')').toString();
    }
}
