/*
 * Process-wide holder of the application Context and of the debug switch that gates logging and
 * the JPush SDK debug mode.
 */
package app.push.core

import android.annotation.SuppressLint
import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow

@SuppressLint("StaticFieldLeak")
object PushState {
    private var context: Context? = null

    val debugFlow = MutableStateFlow(false)

    /**
     * Throws NullPointerException until attachContext has run.
     */
    val appContext: Context
        get() = context!!


    fun setDebugEnabled(flag:Boolean){
        debugFlow.value = flag
    }
    fun isDebugEnabled():Boolean = debugFlow.value

    fun attachContext(context: Context) {
        // The first attached context stays for the life of the process.
        if (this.context != null) return // already set
        this.context = context
    }
}
