/*
 * Wraps an InstanceProvider for one type and forwards get and getAll to it; each call to of builds
 * a new provider, which reads and sorts the registered entries again.
 */
package app.binding;

import androidx.annotation.NonNull;

import com.xfm.og.StringDecoder;

import java.util.List;

/**
 * 按类型获取实例的入口
 */
public class ObjectProvider<T> {
    public final InstanceProvider<T> provider;

    public ObjectProvider(Class<T> clazz) {
        provider = new InstanceProvider<>(clazz);
    }

    /**
     * 为clazz创建一个实例提供者
     *
     * @param <T>
     * @param clazz 类型
     * @return 实例提供者
     */
    @NonNull
    public static <T> ObjectProvider<T> of(Class<T> clazz) {
        // A null type is rejected here rather than inside the provider.
        if (clazz == null) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, 87));
        } else {
            return new ObjectProvider<>(clazz);
        }
    }


    /**
     * 获取实例
     */
    public T get(Object... params) {
        return provider.get(params);
    }

    /**
     * 获取全部匹配的实例
     */
    @NonNull
    public List<T> getAll(Object... params) {
        return provider.getAll(params);
    }

    /**
     * 设置标签
     */
    public ObjectProvider<T> withTag(String tag) {
        // Changes the shared provider and returns this, so the tag must be set before get or
        // getAll.
        this.provider.setTag(tag);
        return this;
    }
}
