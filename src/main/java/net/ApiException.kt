package net

/** The server's answer to a request was an error: its code and message. */
class ApiException(val code: Int, message: String = "") : Exception(message)
