/*
 * Reports each Rx error to the owner helper's errorHandler at SILENT level. The value is cast to
 * Throwable, and errorHandler must already be set.
 */
package app.toolmenu

import app.core.errors.ErrorEvent
import io.reactivex.rxjava3.functions.Consumer

class ErrorLogger<T> (
    private val owner: DistanceStateObservableProvider
) : Consumer<T> {
    override fun accept(throwable: T) {
        owner.helper.errorHandler!!.report(ErrorEvent.Report(ErrorEvent.Level.SILENT, throwable as Throwable))
    }
}
