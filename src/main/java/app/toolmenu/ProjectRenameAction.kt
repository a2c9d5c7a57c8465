/*
 * Action applied to a ToolProjectMenu view holder: it reads the form's edit texts and, when they
 * are valid, renames the menu's project, replaces its customer-name and user-login tags, and saves
 * it.
 */
package app.toolmenu

import app.help.ProjectFormHelper
import com.talrerel.osmose.android.activities.fragments.visualization.ToolProjectMenu
import com.talrerel.osmose.core.model.objects.runtime.LocalTag
import engine.core.base.OsmoseApplication
import engine.core.project.ProjectFormValues

/**
 * Saves the edited name and tags of [ToolProjectMenu]'s project.
 */
internal class ProjectRenameAction(val menu: ToolProjectMenu) : (ToolProjectMenu.ViewHolder) -> Unit {
    override fun invoke(viewHolder: ToolProjectMenu.ViewHolder) {
        when {
            // Does nothing unless the session allows project saving and the menu mode is an
            // edition mode.
            OsmoseApplication.session().isProjectSavingEnabled() && menu.mode.isEdition -> {
                ProjectFormValues().apply {
                    ProjectFormHelper.readFields(this, menu.projectState.project, viewHolder.editTexts)
                    // Invalid input is dropped silently, and nothing is changed or saved.
                    if (valid) {
                        menu.projectState.project.setName(name)
                        menu.projectState.project.run {
                            // this@apply selects the form values, because inside run the receiver
                            // is the project.
                            replaceUniqueTagOfCategory(this@apply.customerName, LocalTag.ProjectTagCategory.CUSTOMER_NAME)
                            replaceUniqueTagOfCategory(this@apply.userLogin, LocalTag.ProjectTagCategory.USER_LOGIN)
                        }
                        menu.toolManager!!.projectController().save(menu.projectState.project)
                    }
                }
            }
        }
    }
}
