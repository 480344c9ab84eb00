/*
 * Receives per-item swipe, move and selection notifications that carry an action state, plus a
 * draw hook given a Canvas, the view holder, x and y offsets and an active flag.
 */
package app.recycler.touch;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemTouchDrawCallback {

  void onSwipedItem(RecyclerView.ViewHolder viewHolder, int actionState);
  void onMovedItem(RecyclerView.ViewHolder viewHolder, int actionState);
  void onSelectedItem(RecyclerView.ViewHolder viewHolder, int actionState);
  void onChildDraw(Canvas c, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive);


}
