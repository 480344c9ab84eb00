/*
 * Immutable rectangle of four float edges, each set once by a constructor; the no-argument form
 * gives all four edges zero.
 */
package app.geometry;

public class FloatRect  {

    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public FloatRect() {
        super();
        left = 0;
        top = 0;
        right = 0;
        bottom = 0;
    }
    public FloatRect(float left, float top, float right, float bottom) {
        super();
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

}
