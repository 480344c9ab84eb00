package app.sdk.core.base.constants

import app.logging.core2.Logger2

/** The logger that the config refresh writes to. */
object SignatureConstants : Logger2() {
    val TAG: Logger2 get() = this
}
