package app.timer

import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleOwner
import app.lifecycle.binding.LifecycleDisposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * A component that manages lifecycle-aware timers.
 */
class LifecycleTimer(private val lifecycleOwner: LifecycleOwner) {

  // Obtain a lifecycle-bound disposable helper
  private val helper: LifecycleDisposable by lazy { LifecycleDisposable(lifecycleOwner) }

  /**
   * Returns the transformer supplied by the lifecycle-bound helper.
   */
  private fun <T : Any> transformer(): LifecycleDisposable.UntilTransformer<T> =
      helper.untilDisposed()

  /**
   * Emits [intervalSeconds] ticks, one per [unit], through the lifecycle transformer.
   */
  fun tickObservable(unit: TimeUnit, intervalSeconds: Long): Observable<Long> =
      Observable.interval(0, 1, unit)
          .take(intervalSeconds)
          .compose(transformer())

  /**
   * Counts down from [totalSeconds] to zero, one step per [unit]; invokes [onTick] on each step
   * and [onFinish] when zero is reached, on the main thread.
   */
  fun startCountdown(
      totalSeconds: Long,
      unit: TimeUnit,
      onTick: Consumer<Long>? = null,
      onFinish: Consumer<Long>? = null
  ): Disposable =
      Observable.interval(0, 1, unit)
          .take(totalSeconds + 1)
          .map { tick -> totalSeconds - tick }
          .compose(transformer<Long>())
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeBy(
              onNext = { remaining ->
                onTick?.accept(remaining)
                if (remaining == 0L) onFinish?.accept(remaining)
              })
}
