package app.recycler.touch;

import android.view.View;

import androidx.annotation.NonNull;

import app.ui.widget.recycler.adapter.BaseBindingAdapter;

/**
 * 长按Item回调监听
 *
 */
public interface ItemLongPressListener {

    boolean onItemLongPress(@NonNull BaseBindingAdapter adapter, @NonNull View view, int position);
}
