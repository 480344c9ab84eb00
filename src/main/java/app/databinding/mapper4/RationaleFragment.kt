/*
 * Dialog that shows the permission rationale and closes with a result code that
 * PermissionFragment.requestPermissions reads. The message is built from three decoded parts, and
 * the middle part is used only below API 30.
 */
package app.databinding.mapper4

import android.app.Activity
import android.os.Build
import app.base.ui.BaseBindingDialogFragment
import app.util2.setOnClickAction
import app.binding.layout.RationaleBinding
import app.util.crypto.text.cipher.StringCipher.decrypt2
import com.mxw.sjtdzt.R
import com.xfm.og.StringDecoder

class RationaleFragment : BaseBindingDialogFragment<RationaleBinding>(R.layout.l8g) {

    override fun loadData() {
        super.loadData()
        // takeIf yields null on API 30 and above, and ?: then substitutes an empty string, so the
        // message keeps only its first and last parts.
        val extraText = StringDecoder.decode(byteArrayOf(), 38).takeIf {
            Build.VERSION.SDK_INT < 30
        } ?: ""
        val rationaleMessage = decrypt2(byteArrayOf(), 57) + extraText + StringDecoder.decode(byteArrayOf(), 189)

        binding.tvMessage.text = rationaleMessage
        // -2 is this dialog's own cancel code; only RESULT_OK (-1) counts as confirmed
        binding.tvCancel.setOnClickAction { finishWithResult(-2) }
        binding.tvConfirm.setOnClickAction { finishWithResult(Activity.RESULT_OK) }
    }
}
