package app.sdk.core

import app.databinding.mapper2.AutoSizeManager

/** The screen adaptation's settings as the device report reads them. */
class AutoSizeConfig0 private constructor() {

    /** Supplies the adaptation option that the device report carries; none is set by default. */
    fun interface Delegate {
        fun getListenerOpt(): String
    }

    private var delegate: Delegate = Delegate { "" }

    fun getDelegate(): Delegate = delegate

    fun setDelegate(delegate: Delegate) {
        this.delegate = delegate
    }

    /** True while the app shows the screen at its original size (adaptation off). */
    fun isScreenOriginalSize(): Boolean = !AutoSizeManager.instance.isEnabled

    companion object {
        private val instance = AutoSizeConfig0()

        @JvmStatic
        fun getInstance(): AutoSizeConfig0 = instance
    }
}
