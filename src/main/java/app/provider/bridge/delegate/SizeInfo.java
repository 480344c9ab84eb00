/*
 * Immutable width and height pair with Kotlin data-class style members: component1 and component2
 * for destructuring, copy with its copy$default bridge, value equality and a matching hash. The
 * getters and component methods read the same two fields.
 */
package app.provider.bridge.delegate;

import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

public final class SizeInfo {
    private final int width;

    private final int height;

    public SizeInfo(int width,  int height) {
        this.width = width;
        this.height = height;
    }

    public final int component1() {
        return this.width;
    }

    public final int component2() {
        return this.height;
    }

    // Kotlin default-argument bridge for copy: set mask bits keep the current values
    public static SizeInfo copy$default(SizeInfo sizeInfo, int width, int height, int mask, Object unused) {
        // For example, mask 2 with width 5 yields a size of width 5 that keeps the current height.
        return sizeInfo.copy((mask & 1) != 0 ? sizeInfo.width : width, (mask & 2) != 0 ? sizeInfo.height : height);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SizeInfo)) {
            return false;
        }
        SizeInfo sizeInfo = (SizeInfo) other;
        // Two sizes are equal only when both fields match; instances of other types never compare
        // equal.
        if (this.width != sizeInfo.width) {
            return false;
        }
        return this.height == sizeInfo.height;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so (2, 3) hashes to 2*31+3 = 65, which stays
        // consistent with equals.
        return Integer.hashCode(this.width) * 31 + Integer.hashCode(this.height);
    }

    public final SizeInfo copy(int width,  int height) {
        return new SizeInfo(width, height);
    }

    public final int getHeight2() {
        return this.height;
    }

    public final int getWidth() {
        return this.width;
    }

    @Override
    public String toString() {
        // Builds the text from two decoded fragments placed around the width and height, followed
        // by a closing parenthesis.
        return StringDecoder.decode(new byte[]{}, 65) + this.width
                + StringDecryptKt.decrypt2(new byte[]{}, 130) + this.height
                + ")";
    }

}
