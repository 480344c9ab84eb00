/*
 * Keeps an app-wide record of live activities and of the process foreground state, and offers
 * helpers that act on the newest activity. init must run first: it stores the Application,
 * registers ActivityCallbacks and attaches ForegroundObserver to the process lifecycle.
 * ActivityCallbacks push each created activity onto a shared stack and remove it on destroy, while
 * ForegroundObserver flips a LiveData on process start and stop. getTopActivity reads the last
 * element of that stack, and isCurrentActivityMatch, isTopActivity and startActivityFromCurrent
 * build on it. Other helpers add routed fragments, finish activities by type, hide the keyboard,
 * look up resource ids by reflection and query running processes.
 */
package app.activity.tracker

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.activity.tracker.IntegrityChecker
import app.log.AppLog2
import app.router.api.core.launcher.RouteBuilder as Router
import app.util.crypto.decrypt2
import com.mxw.sjtdzt.R
import com.xfm.og.StringDecoder
import java.security.NoSuchAlgorithmException
import java.util.Stack

/**
 * Holds no instance state; everything lives in the companion, so one stack and one LiveData are
 * shared by the whole process.
 */
class ActivityTracker {

    companion object ActivityHelper {
        /**
         * Ordered by creation rather than by resume, so the last element is the most recently
         * created activity that has not yet been destroyed.
         */
        private val activityStack = Stack<Activity>()

        private val foregroundLiveData = MutableLiveData<Boolean>()

        /**
         * A read-only view handed out by getForeground, so callers can observe the value but not
         * set it.
         */
        private val foreground: LiveData<Boolean> = foregroundLiveData

        /**
         * getApp, and therefore isAppForeground, throws UninitializedPropertyAccessException until
         * init has assigned this.
         */
        private lateinit var application: Application

        private var debugMode: Boolean = false

        private val tag: String = StringDecoder.decode(byteArrayOf(), 106)

        /**
         * 初始化
         */
        fun init(debugMode: Boolean, context: Application) {
            // Must be assigned before the call at the end of init, because isAppForeground reads
            // the package name through getApp().
            application = context
            this.debugMode = debugMode

            IntegrityChecker.setDisabled(debugMode)

            context.registerActivityLifecycleCallbacks(ActivityCallbacks())
            ProcessLifecycleOwner.get().lifecycle.addObserver(ForegroundObserver())
            // Seeds the LiveData from process importance at init time; after this,
            // ForegroundObserver supplies the changes.
            foregroundLiveData.value = context.isAppForeground()
        }

        /**
         * 检查是否主进程
         */
        private fun Application.isMainProcess(): Boolean {
            val processId = android.os.Process.myPid()
            val activityManager = getSystemService(decrypt2(byteArrayOf(), 40)) as ActivityManager
            // Returns on the first process whose pid matches ours, and returns false when no
            // listed process has this pid.
            activityManager.runningAppProcesses.forEach {
                if (it.pid == processId) {
                    return packageName == it.processName
                }
            }
            return false
        }

        /**
         * 判断当前 Activity 是否匹配指定名称
         *
         * @param names 类名片段
         */
        fun isCurrentActivityMatch(vararg names: String): Boolean {
            // Substring match on the fully qualified class name: with names "Main" and "Splash", a
            // top activity app.ui.MainActivity matches. Returns false when the stack is empty.
            return getTopActivity()?.let {
                names.filter { name ->
                    it::class.java.name.contains(name)
                }.isNotEmpty()
            } ?: false
        }

        /**
         * 判断是否在前台
         */
        fun Context.isAppForeground(): Boolean {
            val am = getSystemService(StringDecoder.decode(byteArrayOf(), 150)) as ActivityManager
            var inForeground = false
            val pkgName = getApp().packageName
            val appProcesses = am.runningAppProcesses
            // A null or empty list yields false. The loop does not break, so one matching process
            // at foreground importance is enough, and visible importance does not count.
            if (!appProcesses.isNullOrEmpty()) {
                for (process in appProcesses) {
                    if (process.processName == pkgName &&
                        process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    ) {
                        inForeground = true
                    }
                }
            }
            return inForeground
        }

        /**
         * 通过路由添加 Fragment
         *
         * @param activity FragmentActivity（Fragment 所属容器）
         * @param path 路由路径
         * @param bundle 可选参数
         * @param addToBackStack 是否加入返回栈（默认 true）
         */
        fun navigateToFragmentPath(
            activity: FragmentActivity,
            path: String,
            bundle: Bundle? = null,
            addToBackStack: Boolean = true
        ) {
            try {
                // A null or non-Fragment result makes the cast throw; that, like any router
                // failure, is caught and only logged, so nothing is added.
                val fragment = Router.getInstance()
                    .build(path)
                    .navigation() as Fragment
                // Passes the flag explicitly because this method defaults to true while
                // addFragment defaults to false.
                activity.addFragment(fragment, bundle, addToBackStack)
            } catch (e: Exception) {
                AppLog2.logInfoLegacy(decrypt2(byteArrayOf(), 224), e.message.toString())
            }
        }

        /**
         * 从当前 Activity 启动另一个 Activity
         *
         * @param target 目标 Activity 类
         */
        fun startActivityFromCurrent(target: Class<*>) {
            getTopActivity()?.apply {
                // CLEAR_TASK together with NEW_TASK finishes the activities already in the task
                // before the target starts. Nothing happens when the stack is empty.
                val intent = Intent(this, target).apply {
                    flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK // 新建任务并清空原任务栈
                }
                startActivity(intent)
            }
        }

        /**
         * 添加 Fragment 到当前 Activity
         *
         * @param fragment 目标 Fragment
         * @param bundle 可选参数
         * @param addToBackStack 是否加入返回栈（默认 false）
         */
        fun FragmentActivity.addFragment(
            fragment: Fragment,
            bundle: Bundle? = null,
            addToBackStack: Boolean = false,
        ) {
            // The simple class name serves as the tag, so a second fragment of the same class is
            // skipped even with a different bundle. Two classes with the same simple name in
            // different packages also collide.
            if (supportFragmentManager.findFragmentByTag(fragment.javaClass.simpleName) != null) {
                return
            }
            val transaction = supportFragmentManager.beginTransaction().apply {
                // Sets only the enter and pop-exit animations; the exit and pop-enter animations
                // are 0, which means none.
                setCustomAnimations(R.anim.c8n, 0, 0, R.anim.eq1)
                if (bundle != null) {
                    fragment.arguments = bundle
                }
                // android.R.id.content places the fragment over the activity's whole content view.
                add(android.R.id.content, fragment, fragment.javaClass.simpleName)
                if (addToBackStack) {
                    this.addToBackStack(null)
                }
            }
            // commit throws IllegalStateException if the host activity has already saved its
            // state.
            transaction.commit()
        }

        /**
         * 退出当前进程
         */
        fun exitProcess() {
            Runtime.getRuntime().gc()
            // Kills the process at once, so no lifecycle callbacks run and neither the stack nor
            // the LiveData is updated. The gc call above is only a request.
            android.os.Process.killProcess(android.os.Process.myPid())
        }

        /**
         * 检查当前是否安全
         */
        @Throws(ClassNotFoundException::class, NoSuchAlgorithmException::class)
        fun isSecurityCompromised(): Boolean = IntegrityChecker.isAllowed()

        /**
         * 结束指定类型的 Activity
         *
         * @param targetClasses 目标类型列表
         */
        @Suppress("UNCHECKED_CAST")
        fun finishActivitiesOfClasses(targetClasses: List<Class<*>>) {
            (activityStack.clone() as Stack<Activity>).forEach { activity ->
                AppLog2.logVerboseLegacy(decrypt2(byteArrayOf(), 108), StringDecoder.decode(byteArrayOf(), 162) + activity::class.java.name + "]")
                // Iterates over a clone so that removals made by onActivityDestroyed cannot
                // disturb the loop. isInstance also matches subclasses, so passing a base class
                // finishes every activity derived from it.
                targetClasses.find { cls -> cls.isInstance(activity) }?.let {
                    AppLog2.logVerboseLegacy(StringDecoder.decode(byteArrayOf(), 147), decrypt2(byteArrayOf(), 64))
                    activity.finish()
                }
            }
        }

        /**
         * 隐藏软键盘
         */
        fun Activity?.hideKeyboard() {
            this?.apply {
                // The soft input mode is compared as a whole value, so a mode that combines
                // STATE_HIDDEN with adjust flags is not equal and still leads to the hide call.
                if (currentFocus != null && window.attributes.softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
                    val inputMethodManager = getSystemService(StringDecoder.decode(byteArrayOf(), 101)) as InputMethodManager
                    // With HIDE_NOT_ALWAYS the keyboard stays open if the user forced it open
                    // explicitly.
                    inputMethodManager.hideSoftInputFromWindow(
                        currentFocus!!.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS
                    )
                }
            }
        }

        /**
         * 获取资源 ID（通过类型和名称）
         * @param type 资源类型，如 string、id
         * @param resource 资源名
         */
        fun getResourceId(context: Context, type: String, resource: String): Int {
            return try {
                // Loads a class named from the package name plus a suffix and searches its nested
                // classes for one whose name part matches type.
                val clazz = Class.forName(context.packageName + StringDecoder.decode(byteArrayOf(), 209))
                val staticClazz = clazz.classes.find {
                    // Index 1 of the split name is compared with type; a name that splits into
                    // fewer than two parts throws, and the catch turns that into 0.
                    it.name.split(Regex(decrypt2(byteArrayOf(), 207)))
                        .dropLastWhile { part -> part.isEmpty() }
                        .toTypedArray()[1] == type
                }

                // The field is static, so the receiver passed to getInt is ignored. The result is
                // 0 when no nested class matches, and a missing field throws NoSuchFieldException,
                // which also ends in 0.
                staticClazz?.getField(resource)?.getInt(staticClazz) ?: 0
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
        }

        /**
         * 检查 App 是否处于后台：以最后一个匹配的本应用进程为准，
         * 其重要性既非前台也非可见时返回 true；未找到进程时也返回 true
         */
        fun Context.isAppAlive(): Boolean {
            val activityManager = getSystemService(decrypt2(byteArrayOf(), 195)) as ActivityManager
            val appProcesses: List<ActivityManager.RunningAppProcessInfo> = activityManager.runningAppProcesses
            var inBackground = true
            for (process in appProcesses) {
                if (process.processName == packageName) {
                    // Example: a last matching process at IMPORTANCE_SERVICE gives true, while one
                    // at IMPORTANCE_VISIBLE gives false.
                    inBackground = process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                        process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
                }
            }
            return inBackground
        }


        /**
         * 检查是否是栈顶 Activity
         */
        fun Activity.isTopActivity(): Boolean {
            return getTopActivity()?.let {
                // Compares class names, not instances, so every instance of the top activity's
                // class counts as top, including ones lower in the stack.
                javaClass.name == it::class.java.name
            } ?: false
        }


        /**
         * 获取栈顶 Activity（可能为 null）
         */
        fun getTopActivity(): Activity? {
            // Stack.lastElement throws on an empty stack, which is why this checks for emptiness
            // first.
            return if (activityStack.isEmpty()) null else activityStack.lastElement()
        }

        /**
         * 通过路由路径跳转
         */
        fun navigate(path: String, bundle: Bundle? = null) {
            // Unlike navigateToFragmentPath, this does not catch router exceptions, so they reach
            // the caller.
            Router.getInstance().build(path).with(bundle).navigation()
        }

        /**
         * 获取全局 Application 实例
         */
        fun getApp(): Application {
            return application
        }

        /**
         * 获取全局前台状态 LiveData
         */
        fun getForeground(): LiveData<Boolean> {
            return foreground
        }
    }

    /**
     * Registered with ProcessLifecycleOwner, so its events describe the whole app rather than any
     * single activity.
     */
    class ForegroundObserver : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onAppForeground() {
            // Fires when the first activity of the process starts.
            foregroundLiveData.value = true
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onAppBackground() {
            // ProcessLifecycleOwner sends ON_STOP only after a short delay once the last activity
            // stops, so a configuration change does not flip this to false.
            foregroundLiveData.value = false
        }
    }

    /**
     * Each callback logs the event, and only created and destroyed change the shared stack.
     */
    class ActivityCallbacks : Application.ActivityLifecycleCallbacks {

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // Pushed at creation, so an activity is in the stack even before it starts or resumes.
            activityStack.add(activity)
            AppLog2.logVerboseLegacy(StringDecoder.decode(byteArrayOf(), 121), "[${activity::class.java.simpleName}"+StringDecoder.decode(byteArrayOf(), 137))
        }

        override fun onActivityStarted(activity: Activity) {
            AppLog2.logVerboseLegacy(decrypt2(byteArrayOf(), 30), "[${activity::class.java.simpleName}"+StringDecoder.decode(byteArrayOf(), 149))
        }

        override fun onActivityResumed(activity: Activity) {
            AppLog2.logVerboseLegacy(StringDecoder.decode(byteArrayOf(), 36), "[${activity::class.java.simpleName}"+decrypt2(byteArrayOf(), 94))
        }

        override fun onActivityPaused(activity: Activity) {
            AppLog2.logVerboseLegacy(StringDecoder.decode(byteArrayOf(), 179), "[${activity::class.java.simpleName}"+decrypt2(byteArrayOf(), 237))
        }

        override fun onActivityStopped(activity: Activity) {
            AppLog2.logVerboseLegacy(StringDecoder.decode(byteArrayOf(), 63), "[${activity::class.java.simpleName}"+StringDecoder.decode(byteArrayOf(), 204))
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            AppLog2.logVerboseLegacy(decrypt2(byteArrayOf(), 36), "[${activity::class.java.simpleName}"+decrypt2(byteArrayOf(), 139))
        }

        override fun onActivityDestroyed(activity: Activity) {
            // Removes the instance wherever it sits, not only at the top, so activities finished
            // out of order leave the stack consistent.
            activityStack.remove(activity)
            AppLog2.logVerboseLegacy(StringDecoder.decode(byteArrayOf(), 21), "[${activity::class.java.simpleName}"+StringDecoder.decode(byteArrayOf(), 92))
        }
    }
}
