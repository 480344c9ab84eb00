/*
 * Holds the AlmanacInfo stream that TodayFragment observes. The ContractImpl repository is built
 * lazily, only on first access.
 */
package app.binding4

import androidx.lifecycle.MutableLiveData
import app.almanac.data.AlmanacInfo
import app.binding.contract.ContractImpl
import app.viewmodel.BaseViewModel

internal class TodayViewModel : BaseViewModel() {
    private val repository by lazy {
        ContractImpl()
    }

    val resultLiveData = MutableLiveData<AlmanacInfo>()
}
