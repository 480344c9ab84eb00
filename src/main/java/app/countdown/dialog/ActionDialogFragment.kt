/*
 * Two-button confirmation dialog: cancel only calls dismiss, while confirm passes result code 999
 * to finishWithResult.
 */
package app.countdown.dialog

import app.base.ui.BaseBindingDialogFragment
import app.util2.setOnClickAction
import com.mxw.sjtdzt.R
import app.ui.feature.main.databinding.SettingsResult

class ActionDialogFragment: BaseBindingDialogFragment<SettingsResult>(R.layout.c3x) {

    override fun loadData() {
        super.loadData()
        binding.tvCancel.setOnClickAction {
            dismiss()
        }
        binding.tvConfirm.setOnClickAction {
            // 999 is the only result value this dialog produces, so callers must check for that
            // code.
            finishWithResult(999)
        }
    }

}
