/*
 * Base activity that runs page setup from onCreate: onPrepare runs first, then isInitReady decides
 * between initPage and closePage. Teardown goes through handleDestroy, reached from onPause when
 * finishing or from onDestroy. The destroyHandled flag makes onRelease run at most once.
 */
package app.startup.init

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.qq.e.base.IBase
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

@Suppress("MemberVisibilityCanBePrivate")
abstract class BaseActivity : AppCompatActivity(), PageHost, IBase {

    /** 是否已执行过 [onRelease] */
    private var destroyHandled = false

    /** 页面初始化状态标志 */
    var initialized = true
        private set

    var pendingResult: AtomicReference<Any> = AtomicReference()

    fun getCoroutineScope(): CoroutineScope = lifecycleScope

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onPrepare(savedInstanceState)
        // Stored so subclasses can later check whether setup passed; it reads true until this
        // assignment.
        initialized = isInitReady()
        if (initialized) {
            initPage()
        } else {
            closePage()
        }
    }

    override fun getPageName(): String = ""

    /** 页面初始化(另见: [isInitReady]) */
    abstract fun initPage()

    /** 在 [isInitReady] 与 [initPage] 之前调用 */
    open fun onPrepare(savedInstanceState: Bundle?) {}

    /** 检查当前页面的初始状态是否合法 */
    open fun isInitReady(): Boolean = true

    /**
     * 关闭当前页面
     *
     * [isInitReady] 返回 false 时在 [onCreate] 中调用
     */
    open fun closePage() = finish()

    /** 页面销毁或结束时调用，且只调用一次 */
    open fun onRelease() {}

    private fun handleDestroy() {
        if (!destroyHandled) {
            destroyHandled = true
            onRelease()
        }
    }

    open fun exit() = finish()

    override fun onDestroy() {
        super.onDestroy()
        handleDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Only a finishing pause releases early. An ordinary pause, such as moving to the
        // background, leaves release to onDestroy.
        if (!isFinishing) return
        handleDestroy()
    }

}
