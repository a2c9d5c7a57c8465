/*
 * Looks up a string resource by id through an Android context.
 */
package app.core.common.res

import android.content.Context

object ResourceText {
    fun getString(context: Context, id: Int): String = context.getString(id)
}
