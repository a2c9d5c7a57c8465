/*
 * Has a single method, so a lambda can receive each reported error event.
 */
package app.core.errors

fun interface ErrorHandler {
    fun report(event: ErrorEvent)
}
