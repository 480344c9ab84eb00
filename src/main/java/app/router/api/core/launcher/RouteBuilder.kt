package app.router.api.core.launcher

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's router: a route key names an activity, a fragment or a service class; build(key) gives a
 * postcard that carries the extras and navigation() opens the activity, or creates the fragment or service.
 */
class RouteBuilder private constructor() {

    private val routes = ConcurrentHashMap<String, Class<*>>()
    private val services = ConcurrentHashMap<Class<*>, Any>()
    private var appContext: Context? = null
    private var current: WeakReference<Any>? = null

    /** Adds a route from a key to the class that it opens or creates. */
    fun register(path: String, target: Class<*>): RouteBuilder {
        routes[path] = target
        return this
    }

    /** Keeps the page that is being set up as the context of the next navigations. */
    fun register(target: Any) {
        current = WeakReference(target)
    }

    fun build(path: String): Postcard = Postcard(path)

    fun route(path: String): Postcard = build(path)

    internal fun navigate(postcard: Postcard, context: Context?, requestCode: Int): Any? {
        val target = routes[postcard.path]
            ?: return null
        return when {
            Activity::class.java.isAssignableFrom(target) -> {
                val ctx = context ?: (current?.get() as? Context) ?: appContext
                    ?: throw IllegalStateException("RouteBuilder.build(context) was not called")
                val intent = Intent(ctx, target).putExtras(postcard.extras)
                if (postcard.flags != 0) intent.flags = postcard.flags
                if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (requestCode >= 0 && ctx is Activity) ctx.startActivityForResult(intent, requestCode)
                else ctx.startActivity(intent)
                null
            }
            Fragment::class.java.isAssignableFrom(target) ->
                (target.getDeclaredConstructor().newInstance() as Fragment).apply { arguments = postcard.extras }
            else -> services.getOrPut(target) {
                target.getDeclaredConstructor().newInstance().also { (it as? IProvider)?.init(context ?: appContext) }
            }
        }
    }

    companion object {
        @JvmField
        val instance: RouteBuilder = RouteBuilder()

        @JvmStatic
        fun getInstance(): RouteBuilder = instance

        @JvmStatic
        fun instance(): RouteBuilder = instance

        @JvmStatic
        fun builder(): RouteBuilder = instance

        @JvmStatic
        fun create(): RouteBuilder = instance

        /** Sets the router up for the application. */
        @JvmStatic
        fun build(context: Context) {
            instance.appContext = context.applicationContext ?: context
        }
    }
}
