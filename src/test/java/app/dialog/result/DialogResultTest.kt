package app.dialog.result

import android.app.Application
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.startup.init.BaseFragment2
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DialogResultTest {

    private class Page : BaseFragment2() {
        override fun getLayoutRes() = 0
        override fun setupViews() = Unit
    }

    @Test
    fun showingUnderATagThatIsPresentAlreadyHandsBackTheDefaultResultAndCompletes() {
        val fm = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager
        fm.beginTransaction().add(Fragment(), "shown").commitNow()

        IntegerDataSource().showDialog(fm, "shown", AppCompatDialogFragment()).test().assertValues(0).assertComplete()
        IntegerDataSource().show(fm, "shown", Page()).test().assertValues(0).assertComplete()
        IntegerDataSource().showIn(fm, android.R.id.content, "shown", Page()).test().assertValues(0).assertComplete()
    }
}
