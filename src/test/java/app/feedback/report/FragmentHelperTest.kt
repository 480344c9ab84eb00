package app.feedback.report

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FragmentHelperTest {

    class AnimatedFragment : Fragment() {
        val animations = mutableListOf<Int>()

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context)

        override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
            animations.add(nextAnim)
            return null
        }
    }

    @Test
    fun showOrReplaceRunsTheGivenEnterAnimation() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = AnimatedFragment()

        FragmentHelper.showOrReplace(activity.supportFragmentManager, fragment, android.R.id.content, "page",
            android.R.anim.fade_in, android.R.anim.fade_out)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(android.R.anim.fade_in), fragment.animations)
    }
}
