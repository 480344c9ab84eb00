/*
 * Hosts the "today" screen: it mounts two child fragments from the registry, sets a random title,
 * attaches an ad view to the fragment lifecycle, then fills its cards from two LiveData sources.
 * Each RecordInfo from StateHolder updates the date, text and week line and forwards its state and
 * level to HistoryRepository. Each AlmanacInfo from the view model fills the status line. The
 * subtitle joins both sources through the shared weekText field. Because either source can arrive
 * first, each callback rebuilds the subtitle from whatever the other last supplied.
 */
package app.binding4

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.almanac.data.AlmanacInfo
import app.ui.record.data.remote.model.RecordInfo
import app.almanac.week.DateUtils
import app.base.ui.BaseBindingFragment
import app.binding.action.ActionCallback
import app.binding.action.SdkManager
import app.binding.action.ViewGroupActivityProvider
import app.binding.bit.BitBinding
import app.binding.mapper.quaternary.DateFormatter
import app.binding.state.StateHolder
import app.plugin.registry.FragmentRegistry
import app.point.Point2
import app.startup.FragmentHelper
import app.today.repo.HistoryRepository
import app.util.crypto.StringDecryptKt
import com.mxw.sjtdzt.R
import com.xfm.og.StringDecoder

internal class TodayFragment : BaseBindingFragment<BitBinding, TodayViewModel>(R.layout.bit)
{
    /**
     * Week part of the subtitle, kept so bindTitleCard can reuse it; it stays empty until the
     * first item arrives.
     */
    private var weekText = ""

    override fun initViews()
    {
        val fragment = FragmentRegistry.instance.loadFragment(StringDecryptKt.decrypt(byteArrayOf(), 28))
        FragmentHelper.showFragment(
            childFragmentManager,
            R.id.v91,
            fragment,
        )
        val fragment1 = FragmentRegistry.instance.loadFragment(StringDecryptKt.decrypt(byteArrayOf(), 173))
        FragmentHelper.showFragment(
            childFragmentManager,
            R.id.h8y,
            fragment1,
        )

        val text = binding.titleText
        text.text = StateHolder.pickRandomName()
        loadAds()
    }

    override fun createViewModel() = ViewModelProvider(this)[TodayViewModel::class.java]

    @SuppressLint("")
    override fun loadData()
    {
        // Both observers use viewLifecycleOwner, so their callbacks stop once the view is
        // destroyed and never touch a stale binding.
        StateHolder.itemState.observe(viewLifecycleOwner) { item -> bindTodayItem(item) }
        viewModel.resultLiveData.observe(viewLifecycleOwner,
                Observer { info -> bindTitleCard(info) })
    }

    fun loadAds()
    {
        val key = SdkManager.key
        val accountId = SdkManager.accountId
        SdkManager.bindToLifecycle(lifecycle, key, accountId, ViewGroupActivityProvider(binding.frameLayout), 1, object : ActionCallback
        {
        })
    }

    private fun bindTodayItem(item: RecordInfo)
    {
        postToLiveData(item)

        binding.priceText.text =
            DateFormatter.formatDate(item.timestamp, StringDecoder.decode(byteArrayOf(), 5)) + StringDecoder.decode(byteArrayOf(), 116) + DateUtils.getWeekName(
                item.flags,
            )
        // Shows the first non-empty field in the order title, summary, subtitle; for example, an
        // empty title with summary "x" shows "x".
        binding.countText.text = if (item.title.isNotEmpty()) item.title else if (item.summary.isNotEmpty()) item.summary else if (item.subtitle.isNotEmpty()) item.subtitle else ""
        // The view is hidden only when all three fields are empty, which matches the empty
        // fallback above.
        binding.countText.visibility = if (item.title.isEmpty() && item.summary.isEmpty() && item.subtitle.isEmpty()) View.GONE else View.VISIBLE
        weekText =
            "${DateUtils.getWeekOfYear(item.typeCode, item.stateCode, item.level)}${StringDecryptKt.decrypt(byteArrayOf(), 153)}${DateUtils.getWeekName(item.flags)}"
        // If no AlmanacInfo has arrived yet, the subtitle is weekText alone; otherwise a space and
        // its avoid text are appended.
        binding.subtitleText.text = weekText + (viewModel.resultLiveData.value?.let { " ${it.avoid}" } ?: "")
    }

    private fun bindTitleCard(info: AlmanacInfo)
    {
        val text = binding.statusText
        text.text = info.lunarDate?.replace(StringDecoder.decode(byteArrayOf(), 174), StringDecoder.decode(byteArrayOf(), 114)) ?: ""

        // If no item has arrived yet, weekText is empty and the subtitle is just a space followed
        // by avoid.
        binding.subtitleText.text = "$weekText ${info.avoid}"
    }

    fun postToLiveData(item: RecordInfo)
    {
        // postValue lets this run off the main thread; if several posts land before dispatch, only
        // the last pair is delivered.
        HistoryRepository.pageLiveData.postValue(Point2(item.stateCode, item.level))
    }
}
