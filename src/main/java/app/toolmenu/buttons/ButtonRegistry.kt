package app.toolmenu.buttons

import android.view.View
import com.talrerel.osmose.android.bontempi.R
import com.talrerel.osmose.android.util.views.layouts.TalrerelButtonContainer

/**
 * The toolbar's buttons that help steps point at, by type, and the states of their groups.
 */
class ButtonRegistry {
    enum class Button(val viewId: Int) {
        TOOLS(R.id.toolbar_tools_button)
    }

    class Registered(val view: View, val groupKey: String)

    /**
     * A group of buttons at [position], shown while [view] is, and opened by [expand].
     */
    class GroupState(val position: Int, private val view: View, private val isExpanded: () -> Boolean, val expand: () -> Unit) {
        val visible get() = view.isShown
        val expanded get() = isExpanded()
    }

    val buttonsByType = mutableMapOf<Button, Registered>()
    val groupStates = mutableMapOf<String, GroupState>()

    /**
     * Expands the group at [position], then runs [callback] on [containers] once the expansion
     * (animated over 300 ms) is over.
     */
    fun expandGroup(containers: TalrerelButtonContainer?, position: Int, animate: Boolean, callback: () -> Unit) {
        groupStates.values.first { it.position == position }.expand()
        containers?.postDelayed({ callback() }, if (animate) 300L else 0L)
    }
}
