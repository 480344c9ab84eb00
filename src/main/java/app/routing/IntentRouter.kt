/*
 * Declares a router contract for deciding whether to handle an intent, routing it to an integer
 * result, signalling readiness through a callback and naming a target class. DefaultIntentRouter
 * is an open no-op base: it declines to handle, returns -1 from both routing methods after a trace
 * line, reports ready with true at once, and has no target class.
 */
package app.routing

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.livedata.Callback2
import app.databinding.mapper.extra.DebugLog
import com.xfm.og.StringDecoder

interface IntentRouter {
    fun shouldHandle(): Boolean
    fun routeIntent(context: Context, intent: Intent?): Int
    fun notifyReady(context: Context, callback: Callback2<Boolean>)
    fun getTargetClass(): Class<*>?
    fun routeFallback(context: Context, intent: Intent?): Int

    object IntentRouterDefaults {
        fun defaultShouldHandle(router: IntentRouter): Boolean {
            return false
        }

        /**
         * Invokes the callback synchronously with true; the router and context are not used.
         */
        fun acceptReady(router: IntentRouter, context: Context, callback: Callback2<Boolean>) {
            callback.accept(true)
        }
    }

    open class DefaultIntentRouter : IntentRouter {
        override fun shouldHandle(): Boolean {
            return IntentRouterDefaults.defaultShouldHandle(this)
        }

        override fun routeIntent(context: Context, intent: Intent?): Int {
            DebugLog.AppLog2.logTraceLine(StringDecoder.decode(byteArrayOf(), 30))
            return -1
        }

        override fun notifyReady(context: Context, callback: Callback2<Boolean>) {
            IntentRouterDefaults.acceptReady(this, context, callback)
        }

        /**
         * Narrows the declared Class<*>? return type to Class<Activity>?, which Kotlin accepts as
         * a covariant override.
         */
        override fun getTargetClass(): Class<Activity>? {
            return null
        }

        override fun routeFallback(context: Context, intent: Intent?): Int {
            DebugLog.AppLog2.logTraceLine(StringDecoder.decode(byteArrayOf(), 205))
            return -1
        }
    }
}
