/*
 * A process-wide holder that opens HisTodayDatabase only on the first access to api. It exposes
 * pageLiveData for the state and level pair posted by TodayFragment. Every read of todayHistory
 * queries the DAO again and caches nothing.
 */
package app.today.repo

import androidx.lifecycle.MutableLiveData
import app.almanac.db.DayRecord
import app.startup.FragmentHelper
import app.point.Point2
import com.app.db.HisTodayDatabase

internal object HistoryRepository {
    val api: HisTodayDatabase by lazy{
        HisTodayDatabase.getInstance(FragmentHelper.getApplication())
    }

    val pageLiveData = MutableLiveData<Point2>()
    val todayHistory: List<DayRecord>
        get() = api.getHisTodayDao().getDays()
}
