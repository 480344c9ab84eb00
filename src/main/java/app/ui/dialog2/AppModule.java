/*
 * Abstract base for an app module that receives the application's attachBaseContext and create
 * callbacks, reports a priority, and carries an initialized flag that only markInitialized sets to
 * true.
 */
package app.ui.dialog2;

import android.app.Application;
import android.content.Context;

/**
 * 应用模块抽象类
 */
public abstract class AppModule {
    public boolean initialized = false;
    
    public abstract void attachBaseContext(Application application, Context base);
    public abstract void create(Application application);
    public abstract int getPriority();

    
    /**
     * 检查模块是否已初始化
     * @return true 如果模块已初始化，否则返回 false
     */
    public final boolean isInitialized() {
        return initialized;
    }
    
    /**
     * 标记模块为已初始化
     */
    public final void markInitialized() {
        this.initialized = true;
    }
}
