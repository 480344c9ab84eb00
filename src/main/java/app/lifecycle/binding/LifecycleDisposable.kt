/*
 * Ties RxJava streams to a one-shot "disposed" signal that an Android lifecycle can drive. dispose
 * flips an ObservableBoolean, and BooleanObservable turns that flip into a single true emission.
 * UntilTransformer uses that emission to cut off any of the five Rx source types. With an owner,
 * LifecycleStateObserver calls dispose on ON_DESTROY and resume on ON_CREATE; without an owner,
 * callers call dispose and resume themselves. A subscription already cut off is not restarted by
 * resume, and subscriptions made while active wait for the next dispose.
 */
package app.lifecycle.binding

import androidx.databinding.Observable.OnPropertyChangedCallback
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleEventObserver
import com.xfm.og.StringDecoder
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.CompletableTransformer
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.MaybeTransformer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.disposables.Disposable
import org.reactivestreams.Publisher
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

public class LifecycleDisposable : Disposable {

    /**
     * Main disposed flag; compareAndSet lets dispose and resume act only on a real state change,
     * so repeated calls do nothing.
     */
    private val disposed = AtomicBoolean()

    /**
     * Listenable mirror of the disposed flag, where true means disposed; every BooleanObservable
     * made by untilDisposed reads and watches this same instance.
     */
    private val state = ObservableBoolean()

    public constructor()

    public constructor(owner: LifecycleOwner) {
        observeLifecycle(owner)
    }

    private fun observeLifecycle(owner: LifecycleOwner) {
        owner.lifecycle.addObserver()
    }

    /**
     * Registers a [LifecycleStateObserver] on this lifecycle so the disposable follows its create and destroy events.
     */
    private fun Lifecycle.addObserver() {
        addObserver(LifecycleStateObserver())
    }

    override fun dispose() {
        if (disposed.compareAndSet(false, true)) {
            // Setting true notifies the callback of every live BooleanSubscription, and each
            // callback emits and completes, ending its guarded stream.
            state.set(true)
        }
    }

    override fun isDisposed(): Boolean = disposed.get()

    /**
     * Each call wraps the shared state in a new BooleanObservable; the trigger fires at
     * subscription time if already disposed, otherwise on the next dispose.
     */
    public fun <T : Any> untilDisposed(): UntilTransformer<T> = UntilTransformer(BooleanObservable(state))

    public fun resume() {
        // Only the disposed-to-active transition clears state; the change notification for false
        // is ignored by BooleanPropertyCallback.
        if (disposed.compareAndSet(true, false)) {
            state.set(false)
        }
    }

    public class BooleanObservable(
        private val source: ObservableBoolean,
    ) : Observable<Boolean>() {

        public override fun subscribeActual(observer: Observer<in Boolean>) {
            // onSubscribe gets the subscription before run registers the callback, so the observer
            // holds the disposable before any true value can arrive.
            BooleanSubscription(observer).also(observer::onSubscribe).run()
        }

        public inner class BooleanSubscription(
            val observer: Observer<in Boolean>,
        ) : MainThreadDisposable(), Runnable {

            private val callback: OnPropertyChangedCallback = BooleanPropertyCallback()

            /**
             * MainThreadDisposable runs this once, on the main thread, detaching the callback so a
             * later dispose no longer reaches this observer.
             */
            public override fun onDispose() {
                source.removeOnPropertyChangedCallback(callback)
            }

            override fun run() {
                source.addOnPropertyChangedCallback(callback)

                // Emit right away if the source is already set
                if (source.get()) {
                    // Calls the callback by hand with property id zero; the callback ignores the
                    // id and checks only the value.
                    callback.onPropertyChanged(source, 0)
                }
            }

            private inner class BooleanPropertyCallback : OnPropertyChangedCallback() {

                /**
                 * Acts only on true: it unregisters itself first so it emits at most once per
                 * subscription, then sends true and completes unless the subscriber has already
                 * disposed.
                 */
                override fun onPropertyChanged(observable: androidx.databinding.Observable?, propertyId: Int) {
                    val ob = observable as? ObservableBoolean ?: return

                    if (ob.get()) {
                        source.removeOnPropertyChangedCallback(this)

                        if (isDisposed.not()) {
                            observer.onNext(true)
                            observer.onComplete()
                        }
                    }
                }
            }
        }
    }

    public class UntilTransformer<T : Any>(
        private val trigger: Observable<*>,
    ) : ObservableTransformer<T, T>,
        FlowableTransformer<T, T>,
        SingleTransformer<T, T>,
        MaybeTransformer<T, T>,
        CompletableTransformer {

        /**
         * Turns any trigger emission into a CancellationException error, whatever the emitted
         * value.
         */
        private fun cancelled(ignored: Any?): CompletableSource =
            Completable.error(CancellationException())

        override fun apply(observable: Observable<T>): ObservableSource<T> =
            observable.takeUntil(trigger)

        override fun apply(flowable: Flowable<T>): Publisher<T> =
            flowable.takeUntil(trigger.toFlowable(BackpressureStrategy.LATEST))

        override fun apply(single: Single<T>): SingleSource<T> =
            single.takeUntil(trigger.firstOrError())

        override fun apply(maybe: Maybe<T>): MaybeSource<T> =
            maybe.takeUntil(trigger.firstElement())

        override fun apply(completable: Completable): CompletableSource =
            Completable.ambArray(completable, trigger.flatMapCompletable(this@UntilTransformer::cancelled))

        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other == null || this::class.java != other::class.java -> false
            else -> {
                @Suppress("UNCHECKED_CAST")
                val that = other as UntilTransformer<*>

                // Equality rests on the trigger alone; BooleanObservable keeps identity equality,
                // so transformers from separate untilDisposed calls are unequal.
                this.trigger == that.trigger
            }
        }

        override fun hashCode(): Int = trigger.hashCode()

        override fun toString(): String = StringDecoder.decode(byteArrayOf(), 190) + trigger + "}"
    }

    public inner class LifecycleStateObserver : LifecycleEventObserver {
        override fun onStateChanged(owner: LifecycleOwner, event: Event) {
            when (event) {
                Event.ON_CREATE -> {
                    // A new instance starts active, so the first ON_CREATE does nothing; a create
                    // after a destroy reactivates it.
                    if (this@LifecycleDisposable.isDisposed) {
                        this@LifecycleDisposable.resume()
                    }

                }
                Event.ON_DESTROY -> {
                    if (isDisposed.not()) {
                        // dispose is already idempotent; this check only skips a redundant call.
                        dispose()
                    }
                }
                else -> Unit
            }
        }
    }
}
