/*
 * A preference screen that inflates an XML resource and binds two switches to flags in the
 * SettingsStore singleton. Each switch is found by a decoded key and starts from one stored flag.
 * On click it writes its checked state through a separate setter: the first switch reads isFlagTwo
 * and writes setFourthFlag, and the second reads isFlagFour and writes setThirdFlag. Once the
 * activity exists, the screen sets the activity title and reports a page view to
 * AnalyticsReporter.
 */
package app.ui.drawer

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import app.cache.flags.AnalyticsReporter
import app.settings.fragments.MainSettingsFragment
import app.storage.SettingsStore
import app.util.crypto.decrypt2
import com.mxw.sjtdzt.R
import com.xfm.og.StringDecoder

class SettingsFragment : PreferenceFragmentCompat(), Preference.OnPreferenceClickListener {

    // Key of the first switch preference
    private val primaryKey: String
        get() = StringDecoder.decode(byteArrayOf(), 244)

    // Key of the second switch preference
    private val secondaryKey: String
        get() = decrypt2(byteArrayOf(), 55)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activity?.title = decrypt2(byteArrayOf(), 143)
        AnalyticsReporter.trackPage(StringDecoder.decode(byteArrayOf(), 58))
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.d8j)

        // let skips the binding when the XML has no preference with this key.
        findPreference<SwitchPreferenceCompat>(primaryKey)?.let { preference ->
            preference.isChecked = SettingsStore.getInstance().isFlagTwo()
            // The preference toggles itself before it calls this listener, so isChecked already
            // holds the new state. Returning false keeps the default click handling.
            preference.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                SettingsStore.getInstance().setFourthFlag(preference.isChecked)
                false
            }
        }

        findPreference<SwitchPreferenceCompat>(secondaryKey)?.let { preference ->
            preference.isChecked = SettingsStore.getInstance().isFlagFour()
            preference.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                SettingsStore.getInstance().setThirdFlag(preference.isChecked)
                false
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Returning false means the click is not treated as handled.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        return false
    }

    companion object {

        @JvmField
        val TAG: String = decrypt2(byteArrayOf(), 95)

        @JvmStatic
        val helper: MainSettingsFragment
            get() = MainSettingsFragment()
    }
}
