package app.settings2

import android.app.Application
import androidx.fragment.app.FragmentActivity
import app.assetconfig.reflect.ShadowMMKV
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowMMKV::class])
class PermissionViewModelTest {

    @Test
    fun aGrantedPermissionIsAnsweredAndStoredAsGranted() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // the permission's name, the store and its key are hidden strings, empty here; the user granted it before
        shadowOf(activity.application).grantPermissions("")
        val answers = mutableListOf<Boolean>()
        PermissionViewModel().requestPermission(activity) { answers.add(it) }
        assertEquals(listOf(true), answers)
        assertTrue(MMKV.mmkvWithID("", 2).decodeBool("", false))
    }
}
