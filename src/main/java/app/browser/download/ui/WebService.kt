/*
 * Declares a router-provided service that fetches a WebResult for an event key as an RxJava Single
 * and sends commands by key; WebResult treats code 8 as special.
 */
package app.browser.download.ui

import app.util.crypto.decrypt2
import com.alibaba.android.arouter.facade.template.IProvider
import com.xfm.og.StringDecoder
import io.reactivex.rxjava3.core.Single

interface WebService : IProvider {
    fun fetchResult(eventKey: String): Single<WebResult>

    fun sendCommand(commandKey: String)

    data class WebResult(val code: Int, val message: String) {
        val isSpecialCode: Boolean get() = code == 8
        override fun toString() =
            StringDecoder.decode(byteArrayOf(), 6) + code + decrypt2(byteArrayOf(), 108) + message + ")"
    }
}
