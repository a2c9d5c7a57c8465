package app.core.android.ui.help

import android.content.Context

/**
 * The help that the user has seen, by help id, kept in the app's preferences.
 */
object HelpStore {
    private const val PREFERENCES = "help"

    fun markAsSeen(context: Context, helpId: String) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean(helpId, true).apply()
    }

    fun isSeen(context: Context, helpId: String): Boolean =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getBoolean(helpId, false)
}
