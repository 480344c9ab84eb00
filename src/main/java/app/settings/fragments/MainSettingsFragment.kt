/*
 * Shows the main preference screen, where two switches are backed by timestamps in SettingsStore
 * and two checkboxes open routes through RouteNavigator. onCreatePreferences inflates the XML and
 * checks each switch when its stored timestamp lies within 24 hours of now. A switch click stores
 * the current time when on, or 0 when off, then reports a page name to AnalyticsReporter. The next
 * inflation reads that timestamp back to decide the switch state.
 */
package app.settings.fragments

import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import android.os.Bundle
import app.cache.flags.AnalyticsReporter
import app.consent.dialog.RouteNavigator
import app.storage.SettingsStore
import app.util.crypto.decrypt2
import com.mxw.sjtdzt.R
import com.xfm.og.StringDecoder
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * 主设置 Fragment
 */
class MainSettingsFragment : PreferenceFragmentCompat(), Preference.OnPreferenceClickListener {

    companion object {
        @JvmField
        val TAG = decrypt2(byteArrayOf(), 155)

        @JvmStatic
        fun newInstance(): MainSettingsFragment {
            return MainSettingsFragment()
        }

        /**
         * Runs after the library has toggled the switch, so isChecked is already the new state,
         * and a null pref counts as off. Storing the click time keeps the switch on for the next
         * 24 hours, while storing 0 reads as off. Returning false leaves the click unconsumed, so
         * the library's default handling continues.
         */
        private fun onTimeSwitchChanged(pref: SwitchPreferenceCompat?, listener: Preference?): Boolean {
            val isOn = pref?.isChecked ?: false
            if (isOn) {
                SettingsStore.getInstance().setThirdLong(System.currentTimeMillis())
                AnalyticsReporter.instance.setPageName(StringDecoder.decode(byteArrayOf(), 157))
            } else {
                SettingsStore.getInstance().setThirdLong(0L)
                AnalyticsReporter.instance.setPageName(StringDecoder.decode(byteArrayOf(), 155))
            }
            return false
        }

        /**
         * Uses the same scheme as onTimeSwitchChanged but stores into the fourth long, so each
         * switch expires on its own timestamp.
         */
        private fun onOtherSwitchChanged(pref: SwitchPreferenceCompat?, listener: Preference?): Boolean {
            val isOn = pref?.isChecked ?: false
            if (isOn) {
                SettingsStore.getInstance().setFourthLong(System.currentTimeMillis())
                AnalyticsReporter.instance.setPageName(StringDecoder.decode(byteArrayOf(), 153))
            } else {
                SettingsStore.getInstance().setFourthLong(0L)
                AnalyticsReporter.instance.setPageName(decrypt2(byteArrayOf(), 175))
            }
            return false
        }
    }

    /**
     * Each of these getters decodes its key again on every read instead of caching it.
     */
    private val timeKey: String
        get() = StringDecoder.decode(byteArrayOf(), 82)

    private val switchKey: String
        get() = decrypt2(byteArrayOf(), 129)

    private val checkKey: String
        get() = decrypt2(byteArrayOf(), 112)

    private val otherKey: String
        get() = decrypt2(byteArrayOf(), 132)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.setTitle(decrypt2(byteArrayOf(), 19))
        AnalyticsReporter.instance.setPageName(decrypt2(byteArrayOf(), 41))
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.yrt)

        // Time switch - shows if within 24 hours
        findPreference<SwitchPreferenceCompat>(switchKey)?.let {
            // For example, a third long set 10 hours ago gives 36,000,000 ms, which is within
            // 86,400,000, so the switch is checked. A stored 0 gives the full epoch time, so it is
            // unchecked. Because of abs, a timestamp up to 24 hours ahead of the clock also counts
            // as on.
            it.isChecked = abs(System.currentTimeMillis() - SettingsStore.getInstance().getThirdLong()) <= TimeUnit.HOURS.toMillis(24)
            it.setOnPreferenceClickListener { pref ->
                onTimeSwitchChanged(it, pref)
            }
        }

        // Both checkboxes share this fragment as their listener, so onPreferenceClick tells them
        // apart by key.
        findPreference<CheckBoxPreference>(checkKey)?.let {
            it.setOnPreferenceClickListener(this)
        }

        // Other switch
        findPreference<SwitchPreferenceCompat>(timeKey)?.let {
            it.isChecked = abs(System.currentTimeMillis() - SettingsStore.getInstance().getFourthLong()) <= TimeUnit.HOURS.toMillis(24)
            it.setOnPreferenceClickListener { pref ->
                onOtherSwitchChanged(it, pref)
            }
        }

        findPreference<CheckBoxPreference>(otherKey)?.let {
            it.setOnPreferenceClickListener(this)
        }
    }

    /**
     * Compares the clicked key with two decoded keys. An unmatched key, a null preference or a
     * missing context does nothing. It always returns false.
     */
    override fun onPreferenceClick(preference: Preference?): Boolean {
        when (preference?.key) {
            StringDecoder.decode(byteArrayOf(), 140) -> {
                context?.let { ctx ->
                    RouteNavigator.navigateTo(ctx, decrypt2(byteArrayOf(), 191), StringDecoder.decode(byteArrayOf(), 199))
                }
            }
            decrypt2(byteArrayOf(), 170) -> {
                context?.let { ctx ->
                    RouteNavigator.navigateTo(ctx, decrypt2(byteArrayOf(), 128), StringDecoder.decode(byteArrayOf(), 154))
                }
            }
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
