package app.startup.init

import app.log.AppLog2
import io.reactivex.rxjava3.functions.Consumer

/** RxJava's handler of errors that no subscriber takes: logs them instead of ending the process. */
class AdReporter : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        AppLog2.logThrowable(throwable, "undelivered error")
    }
}
