/*
 * Unchecked exception that takes an optional message and cause, both with defaults.
 */
package app.signature

class SignatureException(message: String? = "", cause: Throwable? = null) :
    RuntimeException(message, cause)
