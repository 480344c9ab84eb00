/*
 * Turns theme attributes into colors or color resource ids. resolveThemeAttr looks up an attribute
 * in the context's theme and returns its resource id. Each getter falls back to a parsed default
 * color, or to a fixed resource, when that id is 0. getThemeColorRes and getAccentColor read the
 * same attribute.
 */
package app.file.util

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import androidx.core.content.ContextCompat
import app.util.crypto.decrypt2
import com.mxw.sjtdzt.R
import com.xfm.og.StringDecoder

/**
 * 主题颜色工具类
 * 统一管理主题相关的颜色获取逻辑
 */
object ThemeColors {

    /**
     * 获取主题颜色
     * @param context 上下文
     * @return 主题颜色，如果属性未解析到则返回默认颜色
     */
    @JvmStatic
    fun getThemeColor(context: Context): Int {
        // The attribute is resolved once for the zero test and again for the lookup; a nonzero id
        // is loaded through ContextCompat, otherwise the decoded default string is parsed as a
        // color.
        return if (resolveThemeAttr(context, R.attr.d1) != 0) ContextCompat.getColor(context,
            resolveThemeAttr(context, R.attr.d1)) else Color.parseColor(
            StringDecoder.decode(byteArrayOf(), 51))
    }


    /**
     * 获取主题颜色的资源ID
     * @param context 上下文
     * @return 颜色资源ID，如果属性未解析到则返回 R.color.rk5
     */
    @JvmStatic
    fun getThemeColorRes(context: Context): Int {
        val resId = resolveThemeAttr(context, R.attr.fj6)
        // A zero id means the attribute is absent or not a resource reference, so the fixed
        // resource id is returned instead.
        return if (resId == 0) R.color.rk5 else resId
    }

    
    /**
     * 获取强调色
     * @param context 上下文
     * @return 强调色，如果属性未解析到则返回默认颜色
     */
    @JvmStatic
    fun getAccentColor(context: Context): Int {
        return if (resolveThemeAttr(context, R.attr.fj6) != 0) ContextCompat.getColor(context,
            resolveThemeAttr(context, R.attr.fj6)) else Color.parseColor(decrypt2(byteArrayOf(), 45))
    }
    
    /**
     * 获取着色颜色
     * @param context 上下文
     * @return 着色颜色，如果属性未解析到则返回默认颜色
     */
    @JvmStatic
    fun getTintColor(context: Context): Int {
        return if (resolveThemeAttr(context, R.attr.c5t) != 0) ContextCompat.getColor(context,
            resolveThemeAttr(context, R.attr.c5t)) else Color.parseColor(StringDecoder.decode(byteArrayOf(), 9))
    }
    
    /**
     * 解析主题属性
     * @param context 上下文
     * @param attr 主题属性ID
     * @return 属性对应的资源ID，未解析到时为0
     */
    @JvmStatic
    fun resolveThemeAttr(context: Context, attr: Int): Int {
        val typedValue = TypedValue()
        // With resolveRefs true, references are followed to the final value; if the attribute
        // holds a literal color rather than a reference, or is missing, resourceId stays 0 and the
        // callers use their defaults.
        context.theme.resolveAttribute(attr, typedValue, true)
        return typedValue.resourceId
    }
}
