package app.recycler.touch;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 提供 SpanSize 的通用接口
 *
 */
public interface SpanSizeProvider {

    /**
     * position 根据当前的布局类型返回指定item的span
     * @param layoutManager GridLayoutManager
     * @param viewType 布局类型
     * @param position position
     * @return span
     */
    int getSpanSize(@NonNull GridLayoutManager layoutManager,
                    int viewType,
                    int position);
}
