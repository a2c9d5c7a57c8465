package app.toolmenu

import com.talrerel.osmose.android.activities.fragments.visualization.ToolProjectMenu

/**
 * Ends the form's editing, so that a field still in focus is saved (FocusLostListener) first.
 */
internal object PreSaveAction : (ToolProjectMenu.ViewHolder) -> Unit {
    override fun invoke(viewHolder: ToolProjectMenu.ViewHolder) {
        viewHolder.editTexts.forEach { it.clearFocus() }
    }
}
