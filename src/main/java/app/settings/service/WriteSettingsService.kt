/*
 * Route service registered under the Typed function that supplies a title, icons, a numeric type
 * and a fragment. Each Typed override delegates to a plain method of this class, and string values
 * are decoded when called. createFragment looks up a fragment by a decoded tag and falls back to a
 * blank Fragment when none is returned.
 */
package app.settings.service

import androidx.fragment.app.Fragment
import app.binding.model2.Typed
import app.binding.util.ResourceHelper
import app.core.page.util.BaseRouteService
import app.entry.AppHelper
import app.startup.FragmentHelper
import app.util.crypto.decrypt2
import com.didi.drouter.annotation.Service
import com.mckj.annotations.IAARouter
import com.mxw.sjtdzt.R
import com.xfm.og.StringDecoder

@Service(function = [Typed::class])
@IAARouter
class WriteSettingsService : BaseRouteService(0), Typed {
    fun getRoutePath(): String {
        return StringDecoder.decode(byteArrayOf(), 95)
    }

    override fun getTitle(): String {
        return getLabel()
    }

    fun getLabel(): String {
        return ResourceHelper.getString(R.string.oi7)
    }

    override fun getTypeId(): Int {
        return getType()
    }

    override fun getIcon(): Int {
        return getDefaultIconRes()
    }

    override fun getSelectedIcon(): Int {
        return getSelectedIconRes()
    }

    fun getDefaultIconRes(): Int {
        return R.drawable.k0v
    }

    fun getSelectedIconRes(): Int {
        return R.drawable.h3h
    }

    override fun getType(): Int {
        // getTypeId returns this same constant, so both report 60009.
        return 60009
    }

    override fun getCategory(): Int {
        // Category is fixed at 0.
        return 0
    }

    fun getFragmentTag(): String {
        return decrypt2(byteArrayOf(), 37)
    }

    override fun createFragment(): Fragment {
        // A null result from FragmentHelper yields an empty Fragment rather than null, so callers
        // always receive a fragment.
        return FragmentHelper.createFragment(AppHelper.getContext(), getFragmentTag()) ?: Fragment()
    }
}
