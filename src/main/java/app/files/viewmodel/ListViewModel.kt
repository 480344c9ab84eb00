/*
 * Turns a chosen day record's note into key/value entries for a list screen. selectEntry starts on
 * the main dispatcher and awaits loadItems, which fills items from HistoryRepository.todayHistory
 * on Dispatchers.Default. It then finds the record whose date and content equal the point's first
 * and second values as strings and hands it to parseFile. parseFile rebuilds parsedEntries and
 * publishes it through entriesLiveData. Because setValue must run on the main thread, parseFile is
 * called from the main-dispatcher coroutine.
 */
package app.files.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.almanac.db.DayRecord
import app.viewmodel.BaseViewModel
import app.log.AppLog2
import app.point.KeyValuePair
import app.point.Point2
import app.startup.Logger2
import app.today.repo.HistoryRepository
import app.util.crypto.decrypt2
import app.util2.stripMatches
import com.xfm.og.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 列表界面的视图模型
 * 负责管理列表界面的数据和业务逻辑
 */
class ListViewModel : BaseViewModel() {
    /**
     * 从仓库加载的所有记录项
     */
    val items: ArrayList<DayRecord> = ArrayList<DayRecord>()

    /**
     * 解析后的键值对条目列表
     */
    val parsedEntries: ArrayList<KeyValuePair> = ArrayList<KeyValuePair>()

    /**
     * LiveData用于通知UI更新条目列表
     */
    val entriesLiveData: MutableLiveData<List<KeyValuePair>> = MutableLiveData<List<KeyValuePair>>()

    /**
     * 解析DayRecord的笔记内容为键值对条目
     * @param record 要解析的DayRecord对象
     */ // 使用正则表达式解析笔记内容为键值对形式
     // 根据分隔符查找键值对
     // 生成唯一键并创建KeyValuePair对象
     // 通知UI更新条目列表
    fun parseFile(record: DayRecord?) {
        try {
            // A null record makes the !! throw, and the catch below only logs it, so no entries
            // are published.
            val note = record!!.note
            if (note != null) {
                val content: String = stripMatches(note)
                // The list is cleared before parsing, so entries from the previously selected
                // record do not carry over.
                parsedEntries.clear()
                val parts = Regex(decrypt2(byteArrayOf(), 253)).split(content, 0)
                for (part in parts) {
                    val splitIndex: Int = part.indexOf(decrypt2(byteArrayOf(), 103))
                    // Empty pieces produced by the split are skipped and add no entry.
                    if (part.length > 0) {
                        // Without a separator the whole part becomes the key; for the part "ab"
                        // with the separator at index 1, the key is "a".
                        var key: String = if (splitIndex < 0) part else part.substring(0, splitIndex)
                        if (!key.endsWith(StringDecoder.decode(byteArrayOf(), 228))) {
                            key += ""
                        }

                        // Adding the record's date and content keeps keys from different records
                        // distinct even when their text keys match.
                        val uniqueKey: String = key + record.date + record.content
                        // The stored value is the whole part, including its key text.
                        val entry: KeyValuePair = KeyValuePair(uniqueKey, part)
                        parsedEntries.add(entry)
                    }
                }
                // The same list instance is posted each time, so observers receive one reference
                // that later calls mutate.
                entriesLiveData.setValue(parsedEntries)
            }
        } catch (e: Exception) {
            AppLog2.logDebugLegacy(decrypt2(byteArrayOf(), 0), StringDecoder.decode(byteArrayOf(), 201) + e)
        }
    }

    /**
     * 从仓库加载记录项
     * 仅在内存为空时加载，避免重复加载
     */
    suspend fun loadItems() {
        Logger2.logVerbose(StringDecoder.decode(byteArrayOf(), 171))
        withContext(Dispatchers.Default) {
            // 只有在内存为空时才加载
            if (items.isEmpty()) {
                try {
                    val records: List<DayRecord> = HistoryRepository.todayHistory
                    items.addAll(records)
                } catch (e: Exception) {
                    // A failed load leaves items empty, so the next call tries again.
                    Logger2.logVerbose(decrypt2(byteArrayOf(), 115) + e)
                }
            }
        }
    }

    /**
     * 根据键值对选择条目
     * @param point 包含要选择的键值对的Point2对象
     */ // 在异步任务中加载记录项
     // 构造键值对字符串
     // 查找匹配的记录项
     // 解析匹配的记录项
    fun selectEntry(point: Point2) {
        viewModelScope.launch(Dispatchers.Main) {
            loadItems()
            val targetKey: String = point.first.toString()
            val targetValue: String = point.second.toString()
            // Only the first record whose date and content both match is used; if none matches,
            // the entries stay unchanged.
            val matchRecord = items.firstOrNull { day ->
                day.date == targetKey && day.content == targetValue
            }
            if (matchRecord != null) {
                parseFile(matchRecord)
            }
        }
    }
}
