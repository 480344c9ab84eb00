/*
 * Shows one switch backed by a SettingsStore flag and reports each change to AnalyticsReporter.
 * onCreatePreferences inflates the XML, sets the switch from isFlagThree and attaches the click
 * handler. Each click writes the switch's new state through setSecondFlag.
 */
package app.settings.fragments.toggles

import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import android.os.Bundle
import app.cache.flags.AnalyticsReporter
import app.storage.SettingsStore
import app.util.crypto.decrypt2
import com.mxw.sjtdzt.R
import com.xfm.og.StringDecoder

/**
 * Toggle Settings Fragment
 */
class OptionSettingsFragment : PreferenceFragmentCompat() {

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 191)

        @JvmStatic
        fun newInstance(): OptionSettingsFragment {
            return OptionSettingsFragment()
        }

        /**
         * Runs after the library has toggled the switch, so isChecked is already the new state.
         * The store is written before the page name is reported. Returning false leaves the click
         * unconsumed, so default handling continues.
         */
        private fun onSwitchChanged(pref: SwitchPreferenceCompat, listener: Preference?): Boolean {
            val isOn = pref.isChecked
            SettingsStore.getInstance().setSecondFlag(isOn)
            if (isOn) {
                AnalyticsReporter.instance.setPageName(decrypt2(byteArrayOf(), 242))
            } else {
                AnalyticsReporter.instance.setPageName(StringDecoder.decode(byteArrayOf(), 107))
            }
            return false
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.setTitle(StringDecoder.decode(byteArrayOf(), 246))
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.nw0)
        findPreference<SwitchPreferenceCompat>(StringDecoder.decode(byteArrayOf(), 241))?.let {
            // The initial state comes from the store, not from any default in the XML.
            it.isChecked = SettingsStore.getInstance().isFlagThree()
            it.setOnPreferenceClickListener {
                    pref -> onSwitchChanged(it, pref)
            }
        }
    }

    /**
     * Only calls the base teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
