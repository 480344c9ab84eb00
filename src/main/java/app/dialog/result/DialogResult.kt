/*
 * Connects a fragment or dialog that is being shown to an RxJava Observable, which delivers the
 * values passed to emit. Each show call creates a new ResultObservable and drops the previous
 * subscriber's emitter without completing it. It then either commits the fragment or, if the tag
 * is already taken, returns a single default value from createResult. The emitter is set only when
 * the returned Observable is subscribed, so emit must come after subscription. dispose completes
 * the current subscriber and then disposes it.
 */
package app.dialog.result

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.startup.init.BaseFragment2
import app.log.AppLog2
import app.util.crypto.string.codec.StringCrypto
import com.xfm.og.StringDecoder
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * @描述: 对话框结果
 */
abstract class DialogResult<R : Any> : Disposable, LifecycleObserver {

    /**
     * Holds the observable from the latest show call, and is null until the first one.
     */
    private var currentResult: ResultObservable? = null

    constructor()

    /**
     * Ties this instance to the owner's lifecycle, so the current subscriber is completed and
     * disposed when the owner reaches ON_DESTROY.
     */
    constructor(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    dispose()
                }
            }
        })
    }

    /**
     * Completes before disposing, because complete does nothing once the emitter is disposed. Does
     * nothing when no one has subscribed.
     */
    override fun dispose() {
        currentResult?.emitter?.let {
            it.complete()
            it.dispose()
        }
        AppLog2.logRaw(StringDecoder.decode(byteArrayOf(), 65).toString())
    }

    /**
     * Reports true when no show call has been made or when nobody has subscribed to the latest
     * observable yet.
     */
    override fun isDisposed(): Boolean {
        return currentResult?.emitter?.isDisposed ?: true
    }

    abstract fun createResult(): R

    fun show(fm: FragmentManager, tag: String?, info: BaseFragment2): Observable<R> {
        val resultObservable = ResultObservable()
        // Cuts off the previous subscriber without sending onComplete before the new observable
        // takes its place.
        currentResult?.emitter?.dispose()
        currentResult = resultObservable
        // 同 tag 已存在时直接回传默认结果
        if (fm.findFragmentByTag(tag) != null) {
            AppLog2.logRaw(StringCrypto.decrypt2(byteArrayOf(), 191) + tag + StringCrypto.decrypt2(byteArrayOf(), 62))
            // The new observable has no subscriber yet, so dispose finds no emitter, and the
            // caller only receives the value from createResult.
            dispose()
            return Observable.just(createResult())
        }
        fm.beginTransaction()
            .add(info, tag)
            .commit()
        return resultObservable
    }

    fun showDialog(
        fm: FragmentManager, tag: String?,
        dialog: AppCompatDialogFragment
    ): Observable<R> {
        val resultObservable = ResultObservable()
        currentResult?.emitter?.dispose()
        currentResult = resultObservable
        if (fm.findFragmentByTag(tag) != null) {
            AppLog2.logRaw(StringCrypto.decrypt2(byteArrayOf(), 237) + tag + StringCrypto.decrypt2(byteArrayOf(), 9))

            dispose()
            return Observable.just(createResult())
        }
        dialog.show(fm, tag)
        return resultObservable
    }

    /**
     * Dropped silently when there is no subscriber or the subscriber has already disposed.
     */
    fun emit(result: R) {
        currentResult?.emitter?.emitValue(result)
    }

    fun showIn(fm: FragmentManager, @IdRes fragmentContainerId: Int, tag: String?, info: BaseFragment2): Observable<R> {
        val resultObservable = ResultObservable()
        currentResult?.emitter?.dispose()
        currentResult = resultObservable
        if (fm.findFragmentByTag(tag) != null) {
            AppLog2.logRaw(StringDecoder.decode(byteArrayOf(), 30) + tag + StringCrypto.decrypt2(byteArrayOf(), 188))

            dispose()
            return Observable.just(createResult())
        }
        // replace removes the fragments already in the container before it adds info.
        fm.beginTransaction()
            .replace(fragmentContainerId, info, tag)
            .commit()
        return resultObservable
    }

    /**
     * 向订阅者发出对话框结果, 订阅前 [emitter] 为 null
     */
    inner class ResultObservable : Observable<R>() {

        var emitter: ResultDisposable? = null

        /**
         * A later subscriber overwrites emitter, so only the most recent subscriber receives
         * results and completion.
         */
        public override fun subscribeActual(observer: Observer<in R>) {
            val disposable = ResultDisposable(observer)
            emitter = disposable
            observer.onSubscribe(disposable)
        }

        inner class ResultDisposable(val observer: Observer<in R>) :
            MainThreadDisposable() {

            /**
             * Makes sure onComplete reaches the observer at most once.
             */
            private val completed = AtomicBoolean()

            fun emitValue(result: R) {
                if (!isDisposed) observer.onNext(result)
            }

            fun complete() {
                if (!isDisposed && completed.compareAndSet(false, true)) {
                    observer.onComplete()
                }
            }

            /**
             * Disposal only marks the emitter as disposed, and there is nothing to release.
             */
            override fun onDispose() = Unit
        }
    }
}
