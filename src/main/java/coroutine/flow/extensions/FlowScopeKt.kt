package coroutine.flow.extensions

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects [flow] in a coroutine launched in [scope]; when [predicate] returns true
 * for a value, that collecting coroutine is cancelled.
 *
 * Usage:
 * collectCancelingScope(flow, coroutineScope) { value ->
 *     true
 * }
 */
fun<T> collectCancelingScope(
    flow: MutableStateFlow<T>,
    scope: CoroutineScope = CoroutineScope(Dispatchers.Default),
    predicate: (T) -> Any?,
) {
    scope.launch {
        flow.collect { value ->
            if (predicate(value) == true) {
                this@launch.cancel()
            }
        }
    }
}

/**
 * Launch a coroutine in a new [CoroutineScope] built from [context].
 */
fun launchScoped(
    context: CoroutineContext = Dispatchers.Default,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job = CoroutineScope(context).launch(context, start, block)

/**
 * Launch a coroutine to emit [value] in [MutableStateFlow].
 */
fun<T> emitAsync(
    flow: MutableStateFlow<T>,
    value: T
) {
    launchScoped {
        flow.emit(value)
    }
}

/**
 * Like [collectCancelingScope], but collects with [collectLatest].
 */
fun <T> collectLatestCancelingScope(
    flow: MutableStateFlow<T>,
    scope: CoroutineScope = CoroutineScope(Dispatchers.Default),
    predicate: (T) -> Any?,
) {
    scope.launch {
        flow.collectLatest { value ->
            if (predicate(value) == true) {
                this@launch.cancel()
            }
        }
    }
}
