package app.permissions

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.ReplaySubject

/**
 * Asks for runtime permissions through a headless fragment and hands the answer on,
 * either to a [PermissionCallback] or as an Observable of "all granted".
 */
class PermissionRequester private constructor(private val fragmentManager: () -> FragmentManager, private val activity: () -> FragmentActivity) {

    constructor(fragment: Fragment) : this({ fragment.childFragmentManager }, { fragment.requireActivity() })

    private val permissions = mutableListOf<String>()

    fun permission(permission: String): PermissionRequester {
        permissions.add(permission)
        return this
    }

    fun request(callback: PermissionCallback) {
        ask(permissions.toTypedArray()) { granted, denied ->
            if (denied.isEmpty()) {
                callback.onGranted(granted, true)
            } else {
                if (granted.isNotEmpty()) callback.onGranted(granted, false)
                callback.onDenied(denied, false)
            }
        }
    }

    fun request(vararg perms: String): Observable<Boolean> {
        val subject = ReplaySubject.create<Boolean>()
        return subject.doOnSubscribe {
            ask(arrayOf(*perms)) { _, denied ->
                subject.onNext(denied.isEmpty())
                subject.onComplete()
            }
        }
    }

    private fun ask(perms: Array<String>, answer: (List<String>, List<String>) -> Unit) {
        val host = activity()
        val missing = perms.filter { ContextCompat.checkSelfPermission(host, it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isEmpty()) {
            answer(perms.toList(), emptyList())
            return
        }
        val fragment = RequestFragment()
        fragment.onAnswer = { results ->
            val granted = perms.filter { results[it] ?: (it !in missing) }
            answer(granted, perms.filter { it !in granted })
        }
        fragmentManager().beginTransaction().add(fragment, TAG).commitNow()
        fragment.requestPermissions(missing.toTypedArray(), REQUEST_CODE)
    }

    /** Headless fragment that receives the system's answer. */
    class RequestFragment : Fragment() {
        var onAnswer: ((Map<String, Boolean>) -> Unit)? = null

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            val results = permissions.indices.associate { permissions[it] to (grantResults.getOrNull(it) == PackageManager.PERMISSION_GRANTED) }
            onAnswer?.invoke(results)
            onAnswer = null
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    companion object {
        private const val TAG = "permission-requester"
        private const val REQUEST_CODE = 4201

        fun with(activity: FragmentActivity) = PermissionRequester({ activity.supportFragmentManager }, { activity })
    }
}
