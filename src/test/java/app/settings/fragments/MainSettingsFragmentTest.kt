package app.settings.fragments

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceFragmentCompat
import app.settings.fragments.toggles.OptionSettingsFragment
import app.ui.drawer.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [app.assetconfig.reflect.ShadowMMKV::class])
class MainSettingsFragmentTest {

    @Test
    fun eachPreferencePageOpensWithItsPreferences() {
        com.tencent.mmkv.MMKV.initialize(androidx.test.core.app.ApplicationProvider.getApplicationContext<Application>())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // the preferences' keys are hidden strings (""), so no page finds its switches to wire them
        for ((page, count) in listOf<Pair<PreferenceFragmentCompat, Int>>(
            MainSettingsFragment.newInstance() to 4, SettingsFragment() to 2, OptionSettingsFragment.newInstance() to 1)) {
            activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, page).commitNow()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(count, page.preferenceScreen.preferenceCount)
        }
    }
}
