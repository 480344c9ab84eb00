/*
 * Looks up an implementation of a requested type among its registered provider entries, sorted by
 * descending priority. get returns the first entry whose tag and filter match, either as its
 * pre-bound instance or as an object from getOrCreate, and getAll collects every match.
 * getOrCreate shares two static caches across all providers, picked by the entry's scope. With a
 * module token set, get hands the request to an InstanceCreator instead.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import app.entry.AppHelper;
import app.entry.ModuleToken;
import app.framework.core.registry.AdCallbackBridge;
import app.framework.core.registry.BindingEntry;
import app.framework.core.support.Instantiator;
import app.framework.core.support.Logger2;
import app.util.crypto.strings.codec.AndroidUtils;
import com.xfm.og.StringDecoder;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 按标签、过滤条件和优先级查找绑定的实现，并按作用域缓存创建的实例
 */
public class InstanceProvider<T> {

    /**
     * Strong cache for scope-2 objects, keyed by implementation class, so providers of different
     * types bound to the same class share one object.
     */
    public static final Map<Class<?>, Object> singletonCache = new ConcurrentHashMap();
    /**
     * Scope-1 cache; once a referent is collected, the next lookup finds null and builds and
     * stores a fresh object.
     */
    public static final Map<Class<?>, WeakReference<Object>> weakCache = new ConcurrentHashMap();

    /**
     * A snapshot taken once in the constructor, holding provider-kind entries only.
     */
    public final List<BindingEntry> candidates = new ArrayList<>();
    public ModuleToken module;
    public Lifecycle lifecycle;
    @Nullable
    public T instance;
    @NonNull
    public String tag = "";

    public final Class<T> type;
    public Object owner;

    /**
     * 实例提供者
     *
     * @param type 类型
     */
    public InstanceProvider(Class<T> type) {
        this.type = type;

        for (BindingEntry entry : AdCallbackBridge.entriesFor(type)) {
            if (entry.getKind() == BindingEntry.KIND_PROVIDER) {
                candidates.add(entry);
            }
        }

        // Collections.sort is stable, so equal priorities keep the order entriesFor gave; get
        // depends on this order because it stops at the first match.
        Collections.sort(candidates, new PriorityComparator());
    }

    /**
     * Returns the cached or newly built object, or null when the entry has no target class or
     * nothing can be built.
     */
    @Nullable
    public final Object getOrCreate(BindingEntry entry, Object... params) {
        // 得到绑定该接口的实现类
        Class<?> impl = entry.getTargetClass();
        if (impl == null) {
            return null;
        }

        // 尝试从缓存中读取
        Object cached = singletonCache.get(impl);
        if (cached == null && weakCache.containsKey(impl)) {
            cached = weakCache.get(impl).get(); // 弱引用有可能被回收了
        }

        if (cached == null) {
            // Rechecked under the class-wide lock because another thread may have cached an object
            // meanwhile; building again would replace it.
            synchronized (InstanceProvider.class) {
                // 双检
                cached = singletonCache.get(impl);
                if (cached == null && weakCache.containsKey(impl)) {
                    cached = weakCache.get(impl).get();
                }

                if (cached == null) {
                    Object newObj = null;

                    // 无参数且已有构造函数时直接创建
                    if (params != null && params.length == 0 && entry.getConstructor() != null) {
                        // The entry's constructor is used only for a non-null, empty argument
                        // array, as from get() with no arguments; otherwise, or if it yields null,
                        // Instantiator builds the object.
                        newObj = entry.getConstructor().newInstance();
                    }

                    // 从工厂获取新对象
                    if (newObj == null) {
                        newObj = Instantiator.create(impl, params);
                    }

                    if (newObj != null) {
                        // 存入对应缓存
                        if (entry.getScope() == 2) {
                            // Scope 2 is cached strongly and scope 1 weakly; any other scope is
                            // not cached, so each call builds a new object.
                            singletonCache.put(impl, newObj);
                        } else if (entry.getScope() == 1) {
                            weakCache.put(impl, new WeakReference<>(newObj));
                        }
                        cached = newObj;
                    }
                }
            }
        }
        return cached;
    }

    /**
     * 设置标记
     *
     * @param tag 标签
     */
    public void setTag(String tag) {
        this.tag = tag != null ? tag : "";
    }

    /**
     * get interface instance
     *
     * @param params 参数
     * @return 实例
     */
    public T get(Object... params) {
        // With a module token set, the candidates, tags and caches here are bypassed; the creator
        // is found through a fresh provider without a module, and null is returned if none is
        // bound.
        if (module != null) {
            InstanceCreator creator = AppHelper.providerFor(InstanceCreator.class).get();
            if (creator == null) {
                return null;
            }
            return creator.create(module, lifecycle, type, tag, owner, params);
        }

        for (BindingEntry entry : candidates) {
            // 检查匹配 (Tag 和 Filter)
            if (matches(entry.getTag(), entry.getFilter())) {
                // A pre-bound instance is returned as is, ignoring params and the proxy.
                if (entry.isInstance()) {
                    Logger2.getLogger()
                            .log(StringDecoder.decode(new byte[]{}, 95),
                                    type.getSimpleName(), entry.getInstance().getClass().getName());
                    return (T) entry.getInstance();
                }
                // A null result moves on to the next lower-priority match.
                Object created = getOrCreate(entry, params);
                if (created != null) {
                    // 回调类型用动态代理包装
                    if (type == Callbacks.class && CallbackHandler.isCallback(created)) {
                        Logger2.getLogger()
                                .log(AndroidUtils.decrypt(new byte[]{}, 52),
                                        type.getSimpleName(), created.getClass().getSimpleName());
                        // The proxy implements only Callbacks, so callers use call(...) and
                        // CallbackHandler routes the arguments to the interface the target
                        // implements.
                        return (T) Proxy.newProxyInstance(InstanceProvider.class.getClassLoader(), new Class[]{type},
                                new CallbackHandler(created));
                    }
                    Logger2.getLogger()
                            .log(StringDecoder.decode(new byte[]{}, 23), type.getSimpleName(),
                                    created.getClass().getSimpleName());
                    return (T) created;
                }
            }
        }

        // No match produced an object; the instance field is the fallback and may be null.
        Logger2.getLogger()
                .warn(StringDecoder.decode(new byte[]{}, 26), type.getSimpleName(),
                        instance != null ? instance.getClass().getName() : null);
        return instance;
    }

    @NonNull
    public List<T> getAll(Object... params) {
        List<T> result = new ArrayList<>();

        if (type == null) {
            return result;
        }

        for (BindingEntry entry : candidates) {
            // 检查匹配 (Tag 和 Filter)
            if (matches(entry.getTag(), entry.getFilter())) {
                Object instance = null;
                if (entry.isInstance()) {
                    instance = entry.getInstance();
                } else {
                    // No callback proxy is applied here, and entries producing null are left out.
                    instance = getOrCreate(entry, params);
                }
                if (instance != null) {
                    result.add((T) instance);
                }
            }
        }
        return result;
    }

    /**
     * Tags must be equal exactly; with the default empty tag, an entry whose tag is null never
     * matches. A filter that is present then decides alone by testing owner, which may be null.
     */
    public final boolean matches(String entryTag, ValueFilter<Object> filter) {
        if (!this.tag.equals(entryTag)) {
            return false;
        }

        // 属性过滤
        if (filter != null) {
            return filter.test(owner);
        }

        return true;
    }

    public static class PriorityComparator implements Comparator<BindingEntry> {
        public PriorityComparator() {
        }

        /**
         * Descending priority: for priorities 5 and 1, compare returns 1 - 5 = -4, so the
         * priority-5 entry sorts first.
         */
        @Override
        public int compare(BindingEntry o1, BindingEntry o2) {
            // 降序排列,priority 越大越靠前
            return o2.getPriority() - o1.getPriority();
        }
    }

    /**
     * 回调处理
     */
    public static class CallbackHandler implements InvocationHandler {
        public Object target;

        public CallbackHandler(Object target) {
            this.target = target;
        }

        public static boolean isCallback(Object object) {
            return object instanceof Callbacks.NoArgCallback
                    || object instanceof Callbacks.OneArgCallback
                    || object instanceof Callbacks.TwoArgCallback
                    || object instanceof Callbacks.ThreeArgCallback
                    || object instanceof Callbacks.FourArgCallback
                    || object instanceof Callbacks.FiveArgCallback
                    || object instanceof Callbacks.VarArgsCallback;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {

            // args[0] is the varargs array given to call; a null array becomes one null argument,
            // so a one-argument callback receives null.
            Object[] params = (Object[]) args[0];
            if (params == null) {
                params = new Object[]{null};
            }

            // Each branch needs both the interface and the exact count; a target implementing
            // OneArgCallback and VarArgsCallback, called with two arguments, falls to the varargs
            // branch.
            if (this.target instanceof Callbacks.NoArgCallback && params.length == 0) {
                return ((Callbacks.NoArgCallback<Object>) this.target).call();
            } else if (this.target instanceof Callbacks.OneArgCallback && params.length == 1) {
                return ((Callbacks.OneArgCallback<Object, ?>) this.target).call(params[0]);
            } else if (this.target instanceof Callbacks.TwoArgCallback && params.length == 2) {
                return ((Callbacks.TwoArgCallback<Object, Object, ?>) this.target).call(params[0], params[1]);
            } else if (this.target instanceof Callbacks.ThreeArgCallback && params.length == 3) {
                return ((Callbacks.ThreeArgCallback<Object, Object, Object, ?>) this.target).call(params[0], params[1], params[2]);
            } else if (this.target instanceof Callbacks.FourArgCallback && params.length == 4) {
                return ((Callbacks.FourArgCallback<Object, Object, Object, Object, ?>) this.target).call(params[0], params[1], params[2], params[3]);
            } else if (this.target instanceof Callbacks.FiveArgCallback && params.length == 5) {
                return ((Callbacks.FiveArgCallback<Object, Object, Object, Object, Object, ?>) this.target).call(params[0], params[1], params[2], params[3], params[4]);
            } else if (this.target instanceof Callbacks.VarArgsCallback) {
                return ((Callbacks.VarArgsCallback<?>) this.target).call(params);
            } else {
                // No implemented interface takes this count, for example a TwoArgCallback called
                // with three arguments; it logs and returns null.
                Logger2.getLogger()
                        .error(AndroidUtils.decrypt(new byte[]{}, 152), target.getClass().getSimpleName(), params.length);
                return null;
            }

        }
    }
}
