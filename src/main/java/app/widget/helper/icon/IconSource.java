package app.widget.helper.icon;

/** Gives the icon that a widget or shortcut shows. */
public abstract class IconSource {
    public abstract int getIconResId();
}
