package app.help

import android.widget.EditText
import engine.core.project.Project
import engine.core.project.ProjectFormValues

object ProjectFormHelper {
    /**
     * Reads the form of [project] into [values]: [editTexts] are its name, customer name and user
     * login fields; a blank customer name or user login is none.
     */
    fun readFields(values: ProjectFormValues, @Suppress("UNUSED_PARAMETER") project: Project, editTexts: List<EditText>) {
        values.updateName(editTexts[0].text.toString().trim())
        values.customerName = editTexts[1].text.toString().trim().ifEmpty { null }
        values.userLogin = editTexts[2].text.toString().trim().ifEmpty { null }
    }
}
