package app.ui.list.click;

import android.view.View;

public final class ClickListener implements View.OnClickListener {

    public final int position;
    public final ItemClickCallback callback;

    public ClickListener(ItemClickCallback callback, int pos) {
        super();
        this.callback = callback;
        this.position = pos;
    }

    @Override
    public void onClick(View view) {
        this.callback.onItemClick(this.position, view);
    }

    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }
}
