package app.base.arch.callback.dialog

import android.app.Application
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DialogResultSourceTest {

    @Test
    fun aDialogWhoseTagIsShownAlreadyHandsBackTheDefaultResultAndCompletes() {
        val fm = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager
        fm.beginTransaction().add(Fragment(), "shown").commitNow()

        IntegerDialogResult().show(fm, "shown", AppCompatDialogFragment()).test()
            .assertValues(0)
            .assertComplete()
    }
}
