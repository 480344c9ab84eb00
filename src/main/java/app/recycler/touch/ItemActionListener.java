package app.recycler.touch;

import android.view.View;

import androidx.annotation.NonNull;

import app.ui.widget.recycler.adapter.BaseBindingAdapter;

/**
 * Item回调监听
 *
 */
public interface ItemActionListener {

    void onItemAction(@NonNull BaseBindingAdapter adapter, @NonNull View itemView, int position);
}
