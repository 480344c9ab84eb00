/*
 * Turns a dialog fragment's outcome into an Observable. show() normally shows the dialog and
 * returns a fresh ResultObservable; if a fragment with the same tag already exists, it instead
 * returns a single defaultResult(). Each subscription installs a ResultObserver as the one current
 * receiver, so emit() reaches only the latest subscriber, and dispose() completes and then
 * disposes it. Constructing with a LifecycleOwner ties dispose() to that owner's ON_DESTROY event.
 */
package app.base.arch.callback.dialog

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * [DialogResultSource] delivers a result from an [AppCompatDialogFragment] as an [Observable].
 */
abstract class DialogResultSource<R : Any> : Disposable, LifecycleObserver {
    /**
     * Holds the observable from the latest show() call; emit, dispose and isDisposed all act
     * through its current observer.
     */
    private var currentObservable: ResultObservable? = null

    constructor()
    constructor(owner: LifecycleOwner) : this() {
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_DESTROY -> dispose()
                    else -> Unit
                }
            }
        })
    }

    override fun dispose() {
        currentObservable?.currentObserver?.apply {
            complete()
            dispose()
        }
    }

    /**
     * Reports true while nobody has subscribed yet, as well as after disposal.
     */
    override fun isDisposed(): Boolean =
        currentObservable?.currentObserver?.isDisposed ?: true

    fun show(
        fragmentManager: FragmentManager,
        dialogTag: String?,
        dialogFragment: AppCompatDialogFragment
    ): Observable<R> {
        val resultObservable = ResultObservable()
        // The previous subscriber is disposed before being replaced, so it never receives results
        // meant for the new dialog.
        currentObservable?.currentObserver?.dispose()
        currentObservable = resultObservable
        if (fragmentManager.findFragmentByTag(dialogTag) != null) {
            // 다이얼로그 중복 생성을 제한한다.
            dispose()
            // The caller gets defaultResult() followed by completion, and the ResultObservable
            // created above goes unused.
            return Observable.just(defaultResult())
        } else {
            dialogFragment.apply {
                show(fragmentManager, dialogTag)
            }
        }
        return resultObservable
    }

    fun emit(result: R) {
        currentObservable?.currentObserver?.apply {
            emit(result)
        }
    }

    /**
     * 같은 태그의 다이얼로그가 이미 있을 때 사용할 기본값을 지정한다.
     */
    abstract fun defaultResult(): R

    inner class ResultObservable : Observable<R>() {
        var currentObserver: ResultObserver? = null
            private set

        override fun subscribeActual(observer: Observer<in R>) {
            // Each new subscriber overwrites currentObserver, so only the most recent one receives
            // emitted values.
            observer.onSubscribe(ResultObserver(observer).also { currentObserver = it })
        }

        inner class ResultObserver(private val downstream: Observer<in R>) : MainThreadDisposable() {
            /**
             * Limits onComplete to at most once, even if complete() is called repeatedly.
             */
            private val completed = AtomicBoolean()
            override fun onDispose() {
                // Do nothing
            }

            fun emit(result: R) {
                when (isDisposed) {
                    true -> Unit
                    else -> downstream.onNext(result)
                }
            }

            fun complete() {
                when (isDisposed) {
                    true -> Unit
                    else -> if (completed.compareAndSet(false, true)) {
                        downstream.onComplete()
                    }
                }
            }
        }
    }
}
