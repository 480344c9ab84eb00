/*
 * A process-wide singleton that fans initialization results out to registered LoadListeners. It
 * caches the latest result so that a listener added later is told at once. A result with count 0
 * or 2 counts as success, and any other count as failure. setLastResult updates the cache without
 * notifying anyone.
 */
package app.ui.dialog2;

import app.logging.registry.listener.load.LoadListener;
import app.net.model.NamedCount;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 初始化结果事件分发
 */
public class CallbackDispatcher {
    
    private static CallbackDispatcher instance;
    
    // 监听器列表
    private CopyOnWriteArrayList<LoadListener> listeners = new CopyOnWriteArrayList<>();
    
    // 缓存最后一次初始化结果
    private NamedCount lastResult;
    
    private CallbackDispatcher() {
        // 私有构造函数，防止外部实例化
    }
    
    /**
     * 获取单例实例
     * @return CallbackDispatcher实例
     */
    public static CallbackDispatcher getInstance() {
        // Lazy creation with a check inside a class-level lock, so concurrent first callers share
        // one instance.
        if (instance == null) {
            synchronized (CallbackDispatcher.class) {
                if (instance == null) {
                    instance = new CallbackDispatcher();
                }
            }
        }
        return instance;
    }

    
    /**
     * 派发初始化结果
     * @param result 初始化结果
     */
    public void dispatchResult(NamedCount result) {
        // A null result is ignored. Until a result exists, addListener registers the listener
        // without calling it.
        if (result == null) {
            return;
        }
        
        // 缓存最后一次初始化结果
        this.lastResult = result;
        
        // 通知所有监听器
        for (LoadListener listener : listeners) {
            if (listener != null) {
                // Count 0 or 2 calls onSuccess. Any other count calls onFailure with code -1 and
                // the result's label.
                if (result.count == 0 || result.count == 2) {
                    // 初始化成功
                    listener.onSuccess();
                } else {
                    // 初始化失败
                    listener.onFailure(-1, result.label);
                }
            }
        }
    }

    
    /**
     * 添加监听器，如果已有缓存结果则立即通知
     * @param listener 监听器
     */
    public void addListener(LoadListener listener) {
        if (listener == null) {
            return;
        }
        
        // 添加到监听器列表
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }

        // 如果已有缓存结果，立即通知
        dispatchResult(lastResult);
    }


    /**
     * 仅更新最后一次初始化结果，不通知监听器
     * @param result 初始化结果
     */
    public void setLastResult(NamedCount result) {
        // 缓存最后一次初始化结果
        this.lastResult = result;
    }
}
