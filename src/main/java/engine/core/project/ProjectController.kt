package engine.core.project

/**
 * Saves the session's projects and makes new ones current.
 */
class ProjectController(private val state: ProjectState) {
    private var lastId = state.project.id

    /**
     * The last saved copy of each project, by id.
     */
    val saved = mutableMapOf<Long, Project>()

    fun save(project: Project) {
        saved[project.id] = project.copy(project.id)
        state.changed()
    }

    /**
     * A blank project, named from [values], becomes [state]'s current one.
     */
    fun createNew(state: ProjectState, values: ProjectFormValues) {
        state.projects.onNext(Project(++lastId, values.name))
    }

    /**
     * A copy of [state]'s current project, named from [values], becomes the current one.
     */
    fun createFrom(state: ProjectState, values: ProjectFormValues) {
        state.projects.onNext(state.project.copy(++lastId).apply { setName(values.name) })
    }
}
