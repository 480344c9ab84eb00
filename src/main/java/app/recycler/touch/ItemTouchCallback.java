/*
 * Receives swipe, move and selection events for RecyclerView items, with view holders, swipe
 * directions, source and target positions, and action states.
 */
package app.recycler.touch;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemTouchCallback {
  void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);
  void onMoved(RecyclerView.ViewHolder srcViewHolder, int srcPos, RecyclerView.ViewHolder targetViewHolder, int targetPos);
  void onSelected(RecyclerView.ViewHolder viewHolder, int actionState);
}
