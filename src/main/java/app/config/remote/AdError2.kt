/*
 * Exception that carries an integer code and a detail string alongside its message.
 */
package app.config.remote

class AdError2(message: String?, val code: Int, val detail: String) :
    IllegalStateException(message)
