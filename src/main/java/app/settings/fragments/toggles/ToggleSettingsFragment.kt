/*
 * Shows one switch backed by a SettingsStore flag and reports each change to AnalyticsReporter.
 * onCreatePreferences inflates the XML, sets the switch from isFlagOne and attaches the click
 * handler. Each click writes the switch's new state through setFirstFlag.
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
class ToggleSettingsFragment : PreferenceFragmentCompat() {

    companion object {
        @JvmField
        val TAG = decrypt2(byteArrayOf(), 96)

        @JvmStatic
        fun newInstance(): ToggleSettingsFragment {
            return ToggleSettingsFragment()
        }

        /**
         * Runs after the library has toggled the switch, so isChecked is already the new state.
         * The store is written before the page name is reported. Returning false leaves the click
         * unconsumed, so default handling continues.
         */
        private fun onSwitchChanged(pref: SwitchPreferenceCompat, listener: Preference?): Boolean {
            val isOn = pref.isChecked
            SettingsStore.getInstance().setFirstFlag(isOn)
            if (isOn) {
                AnalyticsReporter.instance.setPageName(StringDecoder.decode(byteArrayOf(), 245))
            } else {
                AnalyticsReporter.instance.setPageName(decrypt2(byteArrayOf(), 181))
            }
            return false
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.setTitle(StringDecoder.decode(byteArrayOf(), 27))
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.plk)
        findPreference<SwitchPreferenceCompat>(StringDecoder.decode(byteArrayOf(), 24))?.let {
            // The initial state comes from the store, not from any default in the XML.
            it.isChecked = SettingsStore.getInstance().isFlagOne()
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
