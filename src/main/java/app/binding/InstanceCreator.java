package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.lifecycle.Lifecycle;

import app.entry.ModuleToken;

/**
 * 真实对象创建
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface InstanceCreator {
    /**
     * 实例创建
     *
     * @param targetToken 模块标识
     * @param lifecycle   生命周期
     * @param type        类型
     * @param tag         标签
     * @param owner       拥有者的对象
     * @param params      其它参数
     * @param <T>
     * @return 实例
     */
    <T> T create(@NonNull ModuleToken targetToken, Lifecycle lifecycle, Class<T> type, String tag, Object owner, @Nullable Object... params);

}
