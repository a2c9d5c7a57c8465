package engine.core.project

import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * The current project; screens observe [projects], which replays it to a new observer and emits
 * it again on each change.
 */
class ProjectState(project: Project) {
    val projects: BehaviorSubject<Project> = BehaviorSubject.createDefault(project)

    val project: Project get() = projects.value!!

    fun changed() = projects.onNext(project)
}
