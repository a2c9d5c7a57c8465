package app.ar

import org.reactivestreams.Publisher

/**
 * The states that the AR camera publishes.
 */
interface ArStatesInterface {
    fun distanceState(): Publisher<Any>
}
