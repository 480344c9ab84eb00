/*
 * Gives callers the shared PushServiceImpl instance for fence management.
 */
package app.push.core;

/**
 * 围栏管理接口
 */
public final class FenceManager {
    /**
     * 获取此接口单例
     */
    public static final PushServiceImpl getInstance() {
        return PushServiceImpl.INSTANCE;
    }
}
