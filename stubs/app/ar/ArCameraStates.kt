// Plain stand-in for the AR camera, a device that is not here: it emits the distance states (and the failure) it is given.
package app.ar

import io.reactivex.rxjava3.processors.PublishProcessor
import org.reactivestreams.Publisher

class ArCameraStates : ArStatesInterface {
    private val distanceStates = PublishProcessor.create<Any>()

    override fun distanceState(): Publisher<Any> = distanceStates

    fun emit(state: Any) = distanceStates.onNext(state)

    fun fail(error: Throwable) = distanceStates.onError(error)
}
