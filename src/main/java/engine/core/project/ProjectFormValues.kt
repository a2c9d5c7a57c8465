package engine.core.project

/**
 * What the project form holds; it is [valid] while the name is not blank.
 */
class ProjectFormValues {
    var name = ""
        private set
    var valid = false
        private set
    var customerName: String? = null
    var userLogin: String? = null

    fun updateName(name: String) {
        this.name = name
        valid = name.isNotBlank()
    }
}
