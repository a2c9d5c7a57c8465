package app.manager.tools

import com.talrerel.osmose.core.model.objects.runtime.LocalTag
import engine.core.project.Project

/**
 * The recap's controller for [project].
 */
class Recap(val mode: Mode, val project: Project) {
    enum class Mode { RECAP_PROJECT }

    /**
     * An order names its customer.
     */
    fun canOrder(): Boolean = project.tag(LocalTag.ProjectTagCategory.CUSTOMER_NAME) != null
}
