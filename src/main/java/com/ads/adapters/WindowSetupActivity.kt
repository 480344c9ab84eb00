/*
 * An activity that hands its window to WindowStyler.setImmersiveLayout in its onPrepare hook.
 */
package com.ads.adapters

import android.os.Bundle
import app.feedback.report.WindowStyler
import com.welraren.init.FragmentHostActivity

class WindowSetupActivity : FragmentHostActivity() {

    override fun onPrepare(state: Bundle?) {
        WindowStyler.setImmersiveLayout(window)
    }
}
