/*
 * Models a result in one of three states, and each subclass sets exactly one of isSuccess,
 * isLoading and isError to true. Success always puts its value in data. Loading may carry data,
 * and Error carries a message plus optional data.
 */
package app.lifecycle.binding

/**
 * A wrapper class for data that represents the success, loading, or failure of loading
 * data.
 */
sealed class Resource<out T>(val data: T? = null, val message: String? = null) {

    /**
     * Checks only data, so a Loading or Error that carries a value also returns true, and a
     * Success holding null returns false.
     */
    open fun hasData(): Boolean = data != null
    abstract val isSuccess: Boolean
    abstract val isLoading: Boolean
    abstract val isError: Boolean

    class Success<out T>(value: T) : Resource<T>(data = value) {
        override val isSuccess: Boolean = true
        override val isLoading: Boolean = false
        override val isError: Boolean = false
    }

    class Loading<out T>(value: T? = null) : Resource<T>(data = value) {
        override val isSuccess: Boolean = false
        override val isLoading: Boolean = true
        override val isError: Boolean = false
    }

    /**
     * Only this subclass sets message; Success and Loading leave it null.
     */
    class Error<out T>(errorMessage: String, errorValue: T? = null) : Resource<T>(
        data = errorValue,
        message = errorMessage
    ) {
        override val isSuccess: Boolean = false
        override val isLoading: Boolean = false
        override val isError: Boolean = true
    }
}
