package app.widget.core;

/** What the home-screen widgets share: the picture that they show (0 until one is picked). */
public class WidgetConstants {
    public static int drawableRes = 0;
}
