/*
 * A fragment that inflates R.layout.sbl through CalendarWeightBinding. It gets an AppBindingRoot
 * view model built by its no-argument constructor and scoped to the fragment, and initViews sets
 * up nothing.
 */
package app.ui.fragment

import androidx.lifecycle.ViewModelProvider
import app.base.ui.BaseBindingFragment
import app.calendar.binding.layout.CalendarWeightBinding
import app.state.AppBindingRoot
import com.mxw.sjtdzt.R

class ContentFragment : BaseBindingFragment<CalendarWeightBinding, AppBindingRoot>(R.layout.sbl) {

    override fun createViewModel(): AppBindingRoot = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
        .get(AppBindingRoot::class.java)

    override fun initViews() {
    }
}
