package app.toolmenu

import android.transition.Transition
import android.widget.TextView

/**
 * Owner of a title whose text changes with [transition].
 */
interface TitleHost {
    val transition: Transition

    fun title(): TextView
}
