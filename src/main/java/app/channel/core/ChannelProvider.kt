package app.channel.core

import android.content.Context
import app.file.util.MetaDataReader

/** The app's distribution channel, read from the manifest's meta-data. */
class ChannelProvider private constructor() {
    fun getChannel(context: Context): String = MetaDataReader.loadMetaData(context, "CHANNEL", "") ?: ""

    companion object {
        private val instance = ChannelProvider()

        @JvmStatic
        fun getInstance(): ChannelProvider = instance
    }
}
