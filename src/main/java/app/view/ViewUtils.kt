/*
 * Extension helpers for views and lifecycle owners. setTag and isTagged share the R.id.ogi tag, so
 * a view counts as tagged only after setTag has run. clickListener reaches a view's listener
 * through two reflective field reads. runWhenAvailable branches on whether RelayHub has the key.
 */
package app.view

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.mxw.sjtdzt.R
import com.xfm.og.StringDecoder
import app.util.crypto.text.codec.StringCipher
import app.rules.filter.entries.ScreenState
import app.input.listeners.DefaultInputListener
import app.lifecycle.relay.RelayHub
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

val View.resourceName: String
  get() {
    val resources = context.resources
    // getResourceEntryName throws for views without a valid resource id, so the catch returns a
    // decoded fallback string instead.
    return try {
      resources.getResourceEntryName(id)
    } catch (e: Exception) {
      StringDecoder.decode(byteArrayOf(), 204)
    }
  }

fun View.setTag() {
  setTag(R.id.ogi, true)
}

// Reads the click listener stored inside the view through reflection.
val View.clickListener: View.OnClickListener?
  get() = try {
    // A field on View is read first, then a field on the object it holds; any missing field or
    // failed access lands in the catch and yields null.
    val onClickListenerInfo =
      View::class.java.getDeclaredField(StringDecoder.decode(byteArrayOf(), 21))

    onClickListenerInfo.isAccessible = true

    val info = onClickListenerInfo.get(this)

    val onClickListener = info.javaClass.getDeclaredField(StringCipher.decrypt(byteArrayOf(), 176))

    onClickListener.isAccessible = true

    // The as? cast gives null if the stored value is not an OnClickListener.
    onClickListener.get(info) as? View.OnClickListener
  } catch (e: Exception) {
    e.printStackTrace()
    null
  }

// Runs [block] once the registered key's listener reports back; otherwise registers the key and runs it at once.
fun LifecycleOwner.runWhenAvailable(key: String, block: () -> Unit) {
  if (RelayHub.registeredOrNil.isRegistered(key)) {
    RelayHub.registeredOrNil.unregister(this, key, object : DefaultInputListener() {
      override fun onScreenEnded(screenState: ScreenState) {
        // Both callbacks launch block through a new MainScope, so block runs on the main thread
        // whatever thread reports.
        MainScope().launch {
          block()
        }
      }

      override fun onScreenFailed(screenState: ScreenState) {
        MainScope().launch {
          block()
        }
      }
    })
  } else {
    RelayHub.registeredOrNil.register(this, key, DefaultInputListener())
    block()
  }
}

/**
 * Nearest parent comes first; the walk stops at the first parent that is not a ViewGroup, so a
 * detached view gives an empty list.
 */
val View.ancestors: List<ViewGroup>
  get() = mutableListOf<ViewGroup>().also { list ->
    var p = parent as? ViewGroup?
    while (p != null) {
      list.add(p)
      p = p.parent as? ViewGroup
    }
  }

val View.isTagged: Boolean
  get() = (getTag(R.id.ogi) as? Boolean) == true
