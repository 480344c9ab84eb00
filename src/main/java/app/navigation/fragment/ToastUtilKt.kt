/*
 * Shows short toasts from a Context or a Fragment, preferring the nearest AppCompatActivity found
 * by findActivity and falling back to the application context. Fragment variants do nothing while
 * the fragment has no activity. findActivity walks ContextWrapper base contexts until it reaches
 * an activity or a context it cannot unwrap.
 */
package app.navigation.fragment

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.log.AppLog2
import com.xfm.og.StringDecoder

fun Context.showToast(@StringRes res: Int) {
    val activity = findActivity()

    Toast.makeText(activity ?: applicationContext, res, Toast.LENGTH_SHORT).show()
}


fun Fragment.showFragmentToastRes(@StringRes res: Int) {
    val activity = activity

    if (activity == null) {
        return
    }
    // The activity is passed as fallBackContext, which findActivity checks first, so the walk
    // starts from the activity itself.
    val tApplication = activity.findActivity(activity)

    Toast.makeText(tApplication ?: activity.applicationContext, res, Toast.LENGTH_SHORT).show()
}

fun Fragment.showFragmentText(text: CharSequence) {
    val activity = activity

    if (activity == null) {
        return
    }
    val tApplication = activity.findActivity(activity)

    Toast.makeText(tApplication ?: activity.applicationContext, text, Toast.LENGTH_SHORT).show()
}


/**
 * Unwraps [ContextWrapper]s until an [AppCompatActivity] is found; returns null for
 * an [Application], a [Service] or any other context that cannot be unwrapped.
 */
fun Context.findActivity(fallBackContext: Context? = null): AppCompatActivity? {
    // A non-null fallBackContext replaces the receiver as the starting point; for example, a
    // ContextThemeWrapper around an AppCompatActivity resolves after one unwrap.
    var context: Context? = fallBackContext ?: this

    while (context !is AppCompatActivity) {
        when (context) {
            is Application, is Service -> {
                return null
            }

            is ContextWrapper -> context = context.baseContext
            else -> {
                // Any other Context type is logged by class name, and the walk ends with null.
                AppLog2.logTraceLine(StringDecoder.decode(byteArrayOf(), 161) + context?.javaClass?.simpleName)
                context = null
            }
        }
        if (context == null) {
            return null
        }
    }
    return context as AppCompatActivity
}

fun Context.showText(text: CharSequence) {
    val activity = findActivity()

    Toast.makeText(activity ?: applicationContext, text, Toast.LENGTH_SHORT).show()
}
