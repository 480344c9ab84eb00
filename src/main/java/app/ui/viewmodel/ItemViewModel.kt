/*
 * Looks up tips for a topic and source off the main thread and wraps each one in a SessionState.
 * It then publishes the finished list through items as one value.
 */
package app.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.viewmodel.BaseViewModel
import app.tips.repo.TipRepository
import app.tips.state.SessionState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ItemViewModel : BaseViewModel() {
    val items = MutableLiveData<List<SessionState>>()

    class Empty()

    fun loadItems(topicId: Int, source: String) {
        viewModelScope.launch {
            // The lookup runs on the Default dispatcher and returns to viewModelScope's main
            // context, so items.value can be assigned directly.
            val tips = withContext(Dispatchers.Default) {
                TipRepository.findTips(topicId, source)
            }
            // Long entries start out collapsed
            val list = ArrayList<SessionState>()
            for (tip in tips) {
                // A 60-character source gives enabled true; a 40-character one gives false.
                list.add(SessionState(tip.source.length >= 55, tip))
            }
            items.value = list
        }
    }
}
