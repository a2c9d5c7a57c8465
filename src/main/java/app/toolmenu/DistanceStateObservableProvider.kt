/*
 * Turns the AR distance state into an Rx observable and subscribes to it. Items go to
 * DistanceStateConsumer, errors go to an ErrorLogger tied to this provider, and completion is
 * ignored. The caller keeps the returned Disposable.
 */
package app.toolmenu

import app.ar.ArStatesInterface
import app.core.rx.RxUtils
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions

class DistanceStateObservableProvider(
    private val arStates: ArStatesInterface,
    val helper: ViewHelper
) : () -> Disposable {
    override fun invoke(): Disposable {
        return RxUtils.toRxObservable(arStates.distanceState())
            .subscribe(DistanceStateConsumer, ErrorLogger<Any>(this), Functions.EMPTY_ACTION)
    }
}
