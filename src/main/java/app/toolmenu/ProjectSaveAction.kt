/*
 * Action that creates a project from ToolProjectMenu's form. It runs PreSaveAction, reads the edit
 * texts into ProjectFormValues, builds a name from the creation mode, and passes the values to the
 * project controller.
 */
package app.toolmenu

import app.help.ProjectFormHelper
import com.badlogic.gdx.utils.StringBuilder
import com.talrerel.osmose.android.activities.fragments.visualization.ToolProjectMenu
import com.talrerel.osmose.android.bontempi.R
import common.extensions.string
import engine.core.project.ProjectFormValues

/**
 * Creates a project from [ToolProjectMenu]'s form, named according to the creation mode.
 */
internal class ProjectSaveAction(
    val toolMenu: ToolProjectMenu,
    val creationMode: ToolProjectMenu.CreationMode
) : (ToolProjectMenu.ViewHolder) -> Unit {
    override fun invoke(viewHolder: ToolProjectMenu.ViewHolder) {
        toolMenu.withViewHolder(PreSaveAction)
        val savedProjectValue = ProjectFormValues().apply {
            ProjectFormHelper.readFields(this, toolMenu.projectState.project, viewHolder.editTexts)
        }
        // FROM_SCRATCH uses the my_project string and ignores the typed name. DUPLICATE gives the
        // typed name, a space and the copy_parenthesis string. Any other mode keeps the typed
        // name.
        val name = StringBuilder().apply {
            when (creationMode) {
                ToolProjectMenu.CreationMode.FROM_SCRATCH -> append(viewHolder.string(R.string.my_project))
                else -> append(savedProjectValue.name)
            }
            if (creationMode == ToolProjectMenu.CreationMode.DUPLICATE) {
                append(" ").append(toolMenu.getString(R.string.copy_parenthesis))
            }
        }.toString()
        savedProjectValue.updateName(name)
        // FROM_SCRATCH calls createNew; every other mode calls createFrom with the current project
        // state.
        when (creationMode) {
            ToolProjectMenu.CreationMode.FROM_SCRATCH -> {
                toolMenu.toolManager!!.projectController().createNew(toolMenu.projectState, savedProjectValue)
            }
            else -> {
                toolMenu.toolManager!!.projectController().createFrom(toolMenu.projectState, savedProjectValue)
            }
        }
    }
}
