package app.core.page.util;

import androidx.fragment.app.Fragment;

import app.binding.model2.Typed;

/**
 * The tab service contract: a service gives one tab of the tabbed home (its type, title, icons and order)
 * and creates the tab's fragment. The services name these under several names; each name falls back to
 * the next, so a service answers whichever it overrides.
 */
public abstract class BaseRouteService implements Typed {
    private final int flag;
    private Fragment fragment;

    public BaseRouteService(int flag) {
        this.flag = flag;
    }

    /** Creates the tab's page. */
    public abstract Fragment createFragment();

    /** The page made for this tab, or null while none is made. */
    public Fragment cachedFragment() {
        return fragment;
    }

    /** Makes the tab's page and keeps it. */
    public Fragment newFragment() {
        fragment = createFragment();
        return fragment;
    }

    public int getTabType() {
        return getType();
    }

    public int getTypeId() {
        return getTabType();
    }

    public String getTitle() {
        return getTabTitle();
    }

    public String getTabTitle() {
        return getName();
    }

    public String getName() {
        return "";
    }

    public int getIcon() {
        return getTabIconRes();
    }

    public int getTabIconRes() {
        return getIconResId();
    }

    public int getIconResId() {
        return getUnselectedIcon();
    }

    public int getUnselectedIcon() {
        return 0;
    }

    public int getSelectedIcon() {
        return getTabSelectedIconRes();
    }

    public int getTabSelectedIconRes() {
        return getSelectedIconResId();
    }

    public int getSelectedIconResId() {
        return getIcon();
    }

    public int getOrder() {
        return getSortOrder();
    }

    public int getSortOrder() {
        return 0;
    }

    public int getTabFlag() {
        return flag;
    }

    public int getCategory() {
        return getTabFlag();
    }
}
