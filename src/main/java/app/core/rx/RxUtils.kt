/*
 * Wraps a Reactive Streams publisher as an RxJava 3 observable for subscribers.
 */
package app.core.rx

import io.reactivex.rxjava3.core.Observable
import org.reactivestreams.Publisher

object RxUtils {
    fun <T : Any> toRxObservable(publisher: Publisher<T>): Observable<T> = Observable.fromPublisher(publisher)
}
