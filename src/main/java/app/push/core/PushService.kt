/*
 * Declares the lifecycle each push backend offers (init, status query, disable) and exposes one
 * lazily created shared instance through getInstance.
 */
package app.push.core

import android.content.Context
import app.util.crypto.decrypt2

interface PushService {

    fun init(context: Context)
    fun isInitialized(): Boolean
    fun getStatusInfo(): Any
    fun disable(context: Context)

    companion object {
        val LABEL = decrypt2(byteArrayOf(), 84)

        @JvmStatic
        val TAG = decrypt2(byteArrayOf(), 102)

        @JvmStatic
        fun getInstance(): PushServiceImpl = lazyImpl.value

        // Created on the first getInstance call and reused after that.
        private val lazyImpl = lazy { FenceManager.getInstance() }
    }
}
