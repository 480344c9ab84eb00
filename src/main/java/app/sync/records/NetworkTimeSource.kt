/*
 * Fetches the current time from an HTTP server's Date header and keeps the result as a TimeRecord,
 * both in memory and through RecordStore. syncServerTime is the entry point: it calls
 * fetchServerTime, which picks a server URL, then wraps the returned time with the local
 * wall-clock and realtime stamps and passes it to cacheRecord. getCachedRecord returns the
 * in-memory record and falls back to RecordStore while none is held.
 */
package app.sync.records

import android.os.SystemClock
import app.crypto.aes.ProcessNameHolder
import app.util.crypto.decrypt2
import com.xfm.og.StringDecoder
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class NetworkTimeSource {

    private val serverUrls : ArrayList<String> = arrayListOf()

    private var cachedRecord : TimeRecord? = null

    // Returns the Date header of the response from a randomly chosen server.
    @Throws(IOException::class)
    private fun fetchServerTime() : Long {
        val serverUrl = pickRandomServer()
        ProcessNameHolder.warn(StringDecoder.decode(byteArrayOf(), 182), decrypt2(byteArrayOf(), 91) + serverUrl)
        val connection = URL(serverUrl).openConnection()
        if (connection is HttpURLConnection) {
            connection.requestMethod = decrypt2(byteArrayOf(), 234)
        }
        // Both timeouts are 3000 ms, so a slow server makes connect or the read throw, which
        // syncServerTime turns into a 0 result.
        connection.readTimeout = 3000
        connection.connectTimeout = 3000
        connection.connect()
        // URLConnection.date is the Date header in milliseconds since the epoch, or 0 when the
        // response has no such header.
        val responseTime = connection.date
        return responseTime
    }

    private fun cacheRecord(record: TimeRecord?) {
        // A null record leaves both the memory copy and the stored copy unchanged.
        if (record == null) return
        cachedRecord = record
        RecordStore.saveRecord( StringDecoder.decode(byteArrayOf(), 204), record)
    }

    private fun pickRandomServer() : String? {
        // randomOrNull returns null when the list is empty.
        return  serverUrls.randomOrNull()
    }

    fun getCachedRecord() : TimeRecord? {
        // Reloads only while no record is held, so a null from RecordStore is retried on the next
        // call.
        if (cachedRecord == null) cachedRecord = RecordStore.parseRecord( decrypt2(byteArrayOf(), 82))
        return cachedRecord
    }

    suspend fun syncServerTime() : Long {
        var result : Long = 0
        try {
            result = fetchServerTime()
            // Here offsetMillis holds the server's absolute time; TimeSyncManager.getCurrentTime
            // adds the realtime elapsed since realtimeStamp to it.
            cacheRecord(TimeRecord().apply {
                offsetMillis = result
                wallClockStamp = System.currentTimeMillis()
                realtimeStamp = SystemClock.elapsedRealtime()
            })

        } catch (e : Exception) {
            e.printStackTrace()
            result = 0
        }
        return result
    }
    companion object {
        @JvmField
        val ENCODED_TEXT =  decrypt2(byteArrayOf(), 133)

    }
}
