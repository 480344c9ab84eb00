/*
 * Holds one CoreComponent for the whole process and routes Application, string and text lookups
 * through it.
 */
package app.startup.init

import android.app.Application
import androidx.annotation.StringRes
import app.core.component.CoreComponent

/**
 * 应用全局持有者，管理 [CoreComponent] 的初始化与访问
 */
object AppHolder {

    /**
     * Reading it through getApp before setApp has run throws UninitializedPropertyAccessException,
     * so every accessor below needs setApp first.
     */
    private lateinit var app: CoreComponent

    /**
     * 获取 [CoreComponent] 实例
     */
    fun getApp(): CoreComponent = app

    /**
     * 设置 [CoreComponent] 实例(双重检查保证单次初始化)
     */
    fun setApp(component: CoreComponent) {
        // Lock-free fast path; the repeated check inside synchronized keeps only the first
        // component when callers race.
        if (this::app.isInitialized) return
        synchronized(this) {
            if (this::app.isInitialized) return
            app = component
        }
    }

    /**
     * 获取 [Application] 实例
     */
    fun getApplication(): Application = getApp().getApplication()

    /**
     * 获取字符串资源
     */
    fun getString(@StringRes id: Int): String = getApplication().getString(id)

    /**
     * 获取文本资源
     */
    fun getText(@StringRes id: Int): CharSequence = getApplication().getText(id)
}
