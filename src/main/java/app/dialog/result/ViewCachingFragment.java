/*
 * Dialog fragment base with Integer results that caches findViewById lookups by id and supplies an
 * IntegerDataSource bound to itself. The cache is emptied in onDestroyView, so a view from a
 * destroyed hierarchy is never handed back after the fragment rebuilds its view.
 */
package app.dialog.result;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ViewCachingFragment extends BindingDialogFragment<Integer> {
    public Map<Integer, View> viewCache11;// 按 id 缓存已查找的 View

    public ViewCachingFragment() {
        viewCache11 = new LinkedHashMap<Integer, View>();
    }

    @Override
    public View findViewCached(int id) {
        Map<Integer, View> map = viewCache11;
        View target = map.get(id);
        // Only a cache miss reaches the hierarchy. A null getView() returns null without caching
        // anything, and ids that are not found are not stored, so they are looked up again on the
        // next call.
        if (target == null) {
            View contentView = getView();
            if (contentView != null) {
                target = contentView.findViewById(id);
                if (target != null) {
                    map.put(id, target);
                }
            }
        }
        return target;
    }

    @Override
    public DialogResult<Integer> createDataSource() {
        return new IntegerDataSource(this);
    }

    @Override// Fragment View被销毁时清理缓存
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super.onDestroyView drops every reference to views of the old hierarchy.
        clearViews();
    }

    @Override
    public void clearViews() {
        viewCache11.clear();
    }

}
