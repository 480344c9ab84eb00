package app.broadcast.util

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.util.crypto.decrypt2
import app.log.AppLog2
import com.mb.sdk.video.dynview.ordercamp.ForwardJobService as OrderCampComponent
import com.xfm.og.StringDecoder

object LocalBroadcastHelper {

    init {
        runCatching {
            System.loadLibrary(decrypt2(byteArrayOf(), 0))
        }.onSuccess {
            AppLog2.logInfo(StringDecoder.decode(byteArrayOf(), 246))
        }.onFailure { e ->
            AppLog2.logThrowable(e, decrypt2(byteArrayOf(), 61))
        }
    }

    @JvmStatic
    fun sendUpdateBroadcast(context: Context) {
        val intent = Intent(
            StringDecoder.decode(byteArrayOf(), 64)
        )
        intent.putExtra(decrypt2(byteArrayOf(), 238), 1)
        intent.putExtra(decrypt2(byteArrayOf(), 215), OrderCampComponent::class.java.name)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    @JvmStatic
    fun sendResultBroadcast(context: Context, key: String?, value: String?) {
        AppLog2.logInfo(
            decrypt2(byteArrayOf(), 214) + key + StringDecoder.decode(byteArrayOf(),
                131) + value + StringDecoder.decode(byteArrayOf(), 33) + getAction()
        )

        val intent = Intent(decrypt2(byteArrayOf(), 160))
        intent.putExtra(StringDecoder.decode(byteArrayOf(), 137), key)
        intent.putExtra(decrypt2(byteArrayOf(), 54), value)
        intent.putExtra(decrypt2(byteArrayOf(), 7), 1)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    @JvmStatic
    fun getAction(): String {
        return StringDecoder.decode(byteArrayOf(), 26)
    }

    @JvmStatic
    fun forwardIntent(context: Context, i:Intent) {
        val intent = Intent(decrypt2(byteArrayOf(), 94))
        intent.putExtra(decrypt2(byteArrayOf(), 197), i)
        intent.putExtra(decrypt2(byteArrayOf(), 184), 1)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

}
