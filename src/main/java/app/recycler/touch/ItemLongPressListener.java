/*
 * Long-press callback given the adapter, View and position; it returns a boolean whose meaning is
 * left to the caller.
 */
package app.recycler.touch;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 长按Item回调监听
 *
 */
public interface ItemLongPressListener {

    boolean onItemLongPress(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position);
}
