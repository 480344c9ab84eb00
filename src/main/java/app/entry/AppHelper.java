/*
 * Static entry points: init stores the Application in AdConfig and initialises the
 * AdCallbackBridge registry that InstanceProvider reads entries from. getContext returns the
 * Application from AdConfig, and providerFor and bindingFor forward to ObjectProvider.of and
 * Request2.parse.
 */
package app.entry;

import android.app.Application;

import androidx.annotation.NonNull;

import app.activityresult.Request2;
import app.binding.ObjectProvider;
import app.framework.core.registry.AdCallbackBridge;
import app.framework.core.support.AdConfig;
import app.util.crypto.strings.codec.AndroidUtils;

public class AppHelper {

    /**
     * 获取全局的上下文
     */
    public static Application getContext() {
        return AdConfig.getApplication();
    }

    /**
     * 初始化
     */
    public static void init(Application application) {
        AdConfig.init(application);
        AdCallbackBridge.init(AndroidUtils.decrypt(new byte[]{}, 44), true);

    }

    /**
     * 获取实例提供者
     *
     * @param clazz 类型
     * @param <T>
     * @return 实例提供者
     */
    @NonNull
    public static <T> ObjectProvider<T> providerFor(Class<T> clazz) {
        // Returns a new provider on every call and throws RuntimeException for a null class.
        return ObjectProvider.of(clazz);
    }

    /**
     * 解析为 Request2
     *
     * @param clazz 字符串
     * @return Request2
     */
    @NonNull
    public static Request2 bindingFor(String clazz) {
        return Request2.parse(clazz);
    }

}
