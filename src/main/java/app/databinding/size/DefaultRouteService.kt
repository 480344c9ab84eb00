package app.databinding.size

import app.binding.model2.Identified
import app.util.crypto.text.codec.decrypt2
import com.didi.drouter.annotation.Service
import com.xfm.og.StringDecoder

@Service(function = [Identified::class])
class DefaultRouteService : Identified {
    companion object {
        @JvmField
        val ROUTE_KEY: String = decrypt2(byteArrayOf(), 202)
    }

    override fun getId(): Any = decrypt2(byteArrayOf(), 252)
    override fun getLabel(): String = StringDecoder.decode(byteArrayOf(), 242)
}
