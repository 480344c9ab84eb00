/*
 * Puts a string on the system clipboard as a plain-text clip; the cast throws if the looked-up
 * service isn't a ClipboardManager.
 */
package app.tips.clipboard

import android.content.ClipData
import android.content.ClipboardManager
import app.startup.FragmentHelper
import app.util.crypto.decrypt2

fun copyToClipboard(s: String) {
	(FragmentHelper
		 .getApplication ().getSystemService (decrypt2 (byteArrayOf(), 76)) as ClipboardManager).setPrimaryClip (ClipData.newPlainText (
			decrypt2 (byteArrayOf(), 59),
			s
		 ))
}
