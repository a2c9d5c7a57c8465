package app.core.errors

/**
 * What is told to an [ErrorHandler].
 */
sealed class ErrorEvent {
    data class Report(val level: Level, val throwable: Throwable) : ErrorEvent()

    enum class Level { SILENT }
}
