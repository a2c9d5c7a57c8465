package engine.core.config.ui.tool.state

import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * The open toolbox; screens observe [modes], which replays the current mode to a new observer.
 */
class ToolboxState {
    val modes: BehaviorSubject<ToolboxMode> = BehaviorSubject.createDefault(ToolboxMode.NO_TOOLBOX)

    val mode: ToolboxMode get() = modes.value!!

    fun setToolbox(mode: ToolboxMode) {
        modes.onNext(mode)
    }
}
