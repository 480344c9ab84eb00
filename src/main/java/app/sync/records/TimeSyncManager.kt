/*
 * Manages two persisted TimeRecords, a boot record and an NTP record, in a process-wide singleton,
 * and derives server time from NetworkTimeSource's cached record. A new record takes the current
 * server time when one is known. syncNtpTime later fills in offsetMillis for records created
 * before a successful sync, so offsetMillis ends up as the server time at the record's creation.
 * getBootTime and getNtpTime turn a record into elapsed milliseconds through
 * TimeRecord.getElapsedMillis. The getters reload from RecordStore whenever the held record is
 * missing or no longer valid.
 */
package app.sync.records

import android.os.SystemClock
import app.sync.work.SyncWorker
import app.util.crypto.decrypt2
import com.xfm.og.StringDecoder

class TimeSyncManager private constructor() {
    private var bootRecord: TimeRecord? = null
    private var ntpRecord: TimeRecord? = null

    private val timeSource by lazy { NetworkTimeSource() }

    companion object {
        @JvmField
        val ENCODED_TEXT = decrypt2(byteArrayOf(), 142)

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls share a single
         * instance.
         */
        private val lazyInstance = lazy { TimeSyncManager() }

        @JvmStatic
        public fun getInstance(): TimeSyncManager {
            return lazyInstance.value
        }
    }

    // Server time derived from the cached server record and elapsed realtime, or 0 without a valid record.
    fun getCurrentTime() :  Long {
        val cachedRecord = timeSource.getCachedRecord()
        // Example: a server time of 1,000,000 captured at realtime 50,000, read at realtime
        // 80,000, gives 1,030,000. Elapsed realtime keeps counting when the wall clock is changed.
        if (cachedRecord != null && cachedRecord.isValid()) return SystemClock.elapsedRealtime() + cachedRecord.offsetMillis - cachedRecord.realtimeStamp
        return 0;
    }

    fun ensureNtpRecord() {
        // storeNtpRecord ignores the call while a record is held, so this has an effect only when
        // none exists.
        if (getNtpRecord() == null) storeNtpRecord(createRecord())
    }

    fun getBootTime() : Long {
        // Returns 0 when no boot record can be obtained.
        return getBootRecord()?.getElapsedMillis() ?: 0
    }

    suspend fun syncNtpTime() : Long {
        var offset = timeSource.syncServerTime()
        // A failed fetch returns 0 and leaves both records untouched.
        if (offset > 0) {
            val ntpRecord = getNtpRecord()
            // This method fills in only records that have no offset yet and does not overwrite an
            // existing one.
            if (ntpRecord != null && ntpRecord.offsetMillis <= 0) {
                // Subtracting the realtime elapsed since the record's stamp sets the value back to
                // the server time at the record's creation. For example, a server time of
                // 1,000,000 with 30,000 ms elapsed gives 970,000.
                ntpRecord.offsetMillis = offset - (SystemClock.elapsedRealtime() - ntpRecord.realtimeStamp)
                RecordStore.saveRecord(StringDecoder.decode(byteArrayOf(), 195), ntpRecord)
            }
            val bootRecord = getBootRecord()
            if (bootRecord != null && bootRecord.offsetMillis <= 0) {
                bootRecord.offsetMillis = offset - (SystemClock.elapsedRealtime() - bootRecord.realtimeStamp)
                RecordStore.saveRecord(StringDecoder.decode(byteArrayOf(), 190), bootRecord)
            }
        }
        return offset
    }

//  ------------------- BOOT TIME MANAGEMENT -----------------------------------------------------
    fun getBootRecord() : TimeRecord? {
        // When the held record is invalid, it is reread from RecordStore; if the store has
        // nothing, bootRecord becomes null.
        if (bootRecord == null || (bootRecord?.isValid() != true)) {
            bootRecord =  RecordStore.parseRecord( decrypt2(byteArrayOf(), 37))
            // A stored record that fails isValid is replaced by a fresh one and saved, which
            // restarts the measurement from now.
            if (bootRecord != null && (bootRecord?.isValid() != true)) {
                bootRecord = createRecord()
                RecordStore.saveRecord(StringDecoder.decode(byteArrayOf(), 88), bootRecord!!)
            }
        }

        return bootRecord
    }
    private fun storeBootRecord(record: TimeRecord?) {
        // The first record set wins; later calls are ignored while one is held.
        if (record == null || bootRecord != null) return
        bootRecord = record
        RecordStore.saveRecord(StringDecoder.decode(byteArrayOf(), 6), record)
    }

    /// Creates the boot record if none is available and schedules the sync worker.
    fun ensureBootRecord() : Boolean {
        if (getBootRecord() == null) storeBootRecord(createRecord())
        // The worker is enqueued with zero delay on every call, whether or not a record was
        // created, and the method always returns true.
        SyncWorker.enqueueDelayed(0)
        return true
    }

//  ------------------- HELPERS -----------------------------------------------------------------
    fun createRecord() : TimeRecord {
        return TimeRecord().apply {
            // Without a valid cached server record this is 0. Validity then rests on the
            // clock-agreement check until syncNtpTime fills in the offset.
            offsetMillis = getCurrentTime()
            wallClockStamp = System.currentTimeMillis()
            realtimeStamp = SystemClock.elapsedRealtime()
        }
    }
    //  ------------------- NTP TIME MANAGEMENT -----------------------------------------------------
    fun getNtpTime() : Long {
        return getNtpRecord()?.getElapsedMillis() ?: 0
    }

    fun getNtpRecord() : TimeRecord? {
        // Follows the same reload-and-replace steps as getBootRecord, using the NTP record's own
        // storage key.
        if (ntpRecord == null || ntpRecord?.isValid() != true) {
            ntpRecord = RecordStore.parseRecord( decrypt2(byteArrayOf(), 122))
            if (ntpRecord != null && (ntpRecord?.isValid() != true)) {
                ntpRecord = createRecord()
                RecordStore.saveRecord(StringDecoder.decode(byteArrayOf(), 104), ntpRecord!!)
            }
        }

        return ntpRecord
    }

    private fun storeNtpRecord(record: TimeRecord?) {
        // As with storeBootRecord, only the first record is kept and saved.
        if(record == null || ntpRecord != null) return
        ntpRecord = record
        RecordStore.saveRecord(StringDecoder.decode(byteArrayOf(), 154), record)
    }
}
