package app.core.util.log.ext

import app.crypto.aes.ProcessNameHolder
import app.logging.core2.Logger2

/** Logs through the default logger, for callers that call it on Logger2 itself. */
fun Logger2.Companion.log(tag: String, message: String) = ProcessNameHolder.log(tag, message)

/** Warns through the default logger, for callers that call it on Logger2 itself. */
fun Logger2.Companion.warn(tag: String, message: String) = ProcessNameHolder.warn(tag, message)
