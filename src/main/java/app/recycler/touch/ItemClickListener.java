package app.recycler.touch;

import android.view.View;

import androidx.annotation.NonNull;

import app.ui.widget.recycler.adapter.BaseBindingAdapter;

/**
 * Item点击回调监听
 *
 */
public interface ItemClickListener {

    void onItemClick(@NonNull BaseBindingAdapter<?, ?> adapter, @NonNull View view, int position);
}
