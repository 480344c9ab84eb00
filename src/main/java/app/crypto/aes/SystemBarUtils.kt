package app.crypto.aes

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import app.util.crypto.decrypt2
import com.xfm.og.StringDecoder
import kotlin.math.roundToInt

/**
 * 系统栏样式处理工具类
 *
 * 功能：提供动态控制状态栏、导航栏和刘海屏的工具方法
 * 支持透明状态栏、沉浸式模式、颜色设置以及刘海屏适配
 *
 * 核心技术点：
 * 1. 通过系统 UI 可见性标志控制布局行为
 * 2. 利用 layoutInDisplayCutoutMode 适配刘海屏全面屏
 *
 * 使用场景：需要自定义系统栏样式的 Activity 或 Fragment
 */
object SystemBarUtils {

    /**
     * 启用刘海屏全屏模式
     * 适配全面屏设备，使内容延伸到刘海区域显示
     * @param window 目标 Window 对象
     */
    private fun enableCutoutMode(window: Window) {
        // 仅 Android 9.0 (API 28)+ 支持刘海屏适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val attributes = window.attributes
            // LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES: 内容在短边延伸到刘海区
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = attributes
        }
    }

    /**
     * 设置状态栏背景为透明
     * 实现内容延伸到状态栏区域效果
     * @param window 目标 Window 对象
     */
    private fun setTransparentStatusBar(window: Window) {
        when {
            // Android 5.0 (API 21)+ 使用标准方法
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> {
                window.statusBarColor = Color.TRANSPARENT
                // 设置系统 UI 可见性标志
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
            // Android 4.4 (API 19)-API 20 使用设置 FLAG 方法
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT -> {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                )
            }
        }
    }

    /**
     * 设置状态栏透明（兼容性方法）
     * @param window 目标 Window 对象
     */
    fun makeStatusBarTransparent(window: Window) {
        setTransparentStatusBar(window)
        // 同时启用刘海屏适配
        enableCutoutMode(window)
    }

    /**
     * 设置导航栏颜色
     * @param window 目标 Window 对象
     * @param color 十六进制颜色值 (0xAARRGGBB)
     */
    fun setNavigationBarColor(window: Window, color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.navigationBarColor = color
        }
    }

    /**
     * 设置沉浸式模式
     * 隐藏状态栏和导航栏，内容全屏显示
     * @param window 目标 Window 对象
     */
    fun setImmersiveMode(window: Window) {
        window.decorView.systemUiVisibility =
            // LAYOUT_STABLE: 保持布局稳定
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    // LAYOUT_HIDE_NAVIGATION / LAYOUT_FULLSCREEN: 布局延伸到系统栏区域
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    // HIDE_NAVIGATION: 隐藏导航栏
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    // FULLSCREEN: 隐藏状态栏
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    // IMMERSIVE_STICKY: 用户手势触发系统栏显示
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        // 启用刘海屏全屏模式
        enableCutoutMode(window)
    }

    /**
     * 设置全屏布局模式
     * 布局延伸到状态栏和导航栏区域，并保持布局稳定
     * @param window 目标 Window 对象
     */
    fun setFullscreenLayout(window: Window) {
        window.decorView.systemUiVisibility =
            // LAYOUT_STABLE: 保持布局稳定
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    // LAYOUT_HIDE_NAVIGATION: 布局延伸到导航栏区域
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    // LAYOUT_FULLSCREEN: 布局延伸到状态栏区域
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // 启用刘海屏全屏模式
        enableCutoutMode(window)
    }

    /**
     * 设置状态栏颜色
     * @param window 目标 Window 对象
     * @param color 十六进制颜色值 (0xAARRGGBB)
     */
    fun setStatusBarColor(window: Window, color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = color
        }
    }

    /**
     * 获取状态栏高度
     * 系统资源值小于应用资源值时按密度比例换算
     * @param context 应用上下文
     * @return 状态栏像素高度，获取失败时返回 0
     */
    fun getStatusBarHeight(context: Context): Int {
        try {
            // 尝试通过系统资源获取状态栏高度
            val resourceId = Resources.getSystem().getIdentifier(
                decrypt2(
                    byteArrayOf(),
                    59
                ), StringDecoder.decode(byteArrayOf(), 136), decrypt2(byteArrayOf(), 223)
            )

            if (resourceId > 0) {
                val result = context.resources.getDimensionPixelSize(resourceId)
                var statusBarHeight = Resources.getSystem().getDimensionPixelSize(resourceId)
                // 处理系统值小于应用值的情况
                if (statusBarHeight < result) {
                    // 通过密度比例计算系统值
                    val density = context.resources.displayMetrics.density
                    statusBarHeight =
                        (result * Resources.getSystem().displayMetrics.density / density).roundToInt()
                }
                return statusBarHeight
            }
        } catch (e: Resources.NotFoundException) {
        }
        return 0
    }

    /**
     * 一次性设置状态栏和导航栏颜色
     * @param window 目标 Window 对象
     * @param color 十六进制颜色值 (0xAARRGGBB)
     */
    fun setBarColors(window: Window, color: Int) {
        setStatusBarColor(window, color)
        setNavigationBarColor(window, color)
    }
}
