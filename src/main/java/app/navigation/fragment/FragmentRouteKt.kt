/*
 * Routes to pages through RouteBuilder and hands Fragment instances between them through the
 * TaskStore singleton. The navigation helpers build or receive a Fragment, put it into TaskStore
 * under a key from StringDecrypt or StringDecoder, and only then open the page at path, with
 * RouterContext's base context or with none. The remaining helpers read values back out of
 * TaskStore, add Bundle extras to a Postcard, or return the shared RouteBuilder instance.
 */
package app.navigation.fragment

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.core.task.TaskRegistry as TaskStore
import app.router.api.core.launcher.RouteBuilder
import app.util.crypto.StringDecrypt
import app.router.api.core.launcher.Postcard
import com.xfm.og.StringDecoder

/**
 * Ignores the receiver and builds with the shared RouteBuilder instance; returns null when
 * navigation yields anything that is not a T.
 */
inline fun <reified T : Fragment> RouteBuilder.navigateTo(path: String): T? =
    RouteBuilder.getInstance().build(path).navigation() as? T

fun Fragment.contextOf(): RouterContext = RouterContext(requireActivity())

fun RouterContext.navigateFragment(path: String, target: String) {
    // A target whose navigation result is not a Fragment ends the call here, so nothing is stored
    // and no page opens.
    val f = RouteBuilder.getInstance().build(target).navigation() as? Fragment ?: return
    TaskStore.getInstance().put(StringDecrypt.decrypt(byteArrayOf(), 222), f)
    // The put above runs first, so the fragment is already in TaskStore when the page at path is
    // opened with the wrapped base context.
    router.build(path).navigation(baseContext)
}

fun withTaskStore(block: (TaskStore) -> Unit) {
    block(TaskStore.getInstance())
}

inline fun <reified T : Fragment> RouteBuilder.getFragment(
    target: String, setup: Postcard.() -> Unit
): T? {
    val postcard = RouteBuilder.getInstance().build(target)
    // setup runs on the Postcard before navigation, so anything it adds is in place when the
    // fragment is created.
    postcard.setup()
    return postcard.navigation() as? T
}

// Looks up the value and writes it back under the same key.
fun <T> TaskStore.getAndKeep(key: Any): T {
    // Reads and writes the TaskStore singleton rather than the receiver; a missing key skips the
    // write.
    val store = TaskStore.getInstance()
    val value = store.get(key)
    if (value != null) {
        store.put(key, value)
    }
    return value as T
}

@Deprecated("使用[ArouterContext]来跳")
fun RouteBuilder.navigateLegacy(path: String, target: String) {
    val f = RouteBuilder.getInstance().build(target).navigation() as? Fragment ?: return
    TaskStore.getInstance().put(StringDecoder.decode(byteArrayOf(), 214), f)
    RouteBuilder.getInstance().build(path).navigation()
}

inline fun <reified T> TaskStore.getAs(key: Any): T? =
    TaskStore.getInstance().get(key) as? T

fun Postcard.withExtras(block: Bundle.() -> Unit): Postcard = apply { extras.block() }

fun Context.RouterContext():RouterContext{
    return RouterContext(this)
}
fun RouterContext.navigateToFragment(path: String,onSetup: () -> Fragment){
    // Unlike navigateFragment, the fragment comes from onSetup, so there is no lookup that can end
    // the call early.
    val f = onSetup()

    TaskStore.getInstance().put(StringDecoder.decode(byteArrayOf(), 83), f)

    router.build(path)
        .navigation(baseContext)
}

@Deprecated("使用[ArouterContext]来跳")
fun RouteBuilder.navigateLegacy(path: String, onSetup: () -> Fragment) {
    val f = onSetup()

    TaskStore.getInstance().put(StringDecrypt.decrypt(byteArrayOf(), 163), f)

    RouteBuilder.getInstance().build(path)
        .navigation()
}

/** The value that a page was opened with, from the page registry. */
fun restoreValue(store: TaskStore, key: Any): Any? = store.restoreValue(key)

fun defaultRouter(): RouteBuilder =
    RouteBuilder.getInstance()
