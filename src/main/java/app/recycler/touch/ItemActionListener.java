/*
 * Callback for an item action, receiving the adapter, the item's View and its adapter position.
 */
package app.recycler.touch;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Item回调监听
 *
 */
public interface ItemActionListener {

    void onItemAction(@NonNull BaseQuickAdapter adapter, @NonNull View itemView, int position);
}
