/*
 * Holds one instance of each shared service for the app's lifetime. Each is created when the
 * session is built, and its getter returns that same instance on every call. The companion keeps
 * the current session, which start replaces and current returns.
 */
package app.core.session

import android.content.Context
import app.ar.ArCameraStates
import app.ar.ArStatesInterface
import app.core.tutorial.TutorialController
import com.talrerel.osmose.android.bontempi.R
import engine.core.project.Project
import engine.core.project.ProjectController
import engine.core.project.ProjectState
import engine.core.config.ui.tool.state.ToolboxState
import java.io.File

/**
 * The running app's session: what the screens share while the app lives.
 */
class AppSession(val context: Context) {
    private val toolbox = ToolboxState()

    fun toolbox(): ToolboxState = toolbox

    private val arStates = ArCameraStates()

    fun arStates(): ArStatesInterface = arStates

    private val screenshots = Screenshots(File(context.filesDir, "screenshots"))

    fun screenshots(): Screenshots = screenshots

    private val tutorialController = TutorialController()

    fun tutorialController(): TutorialController = tutorialController

    /**
     * Declared before projectController, which is built from it, because property initializers run
     * in declaration order.
     */
    private val projectState = ProjectState(Project(0, context.getString(R.string.my_project)))

    fun projectState(): ProjectState = projectState

    private val projectController = ProjectController(projectState)

    fun projectController(): ProjectController = projectController

    /**
     * Renaming saves the project only while this is on.
     */
    var projectSaving = true

    fun isProjectSavingEnabled(): Boolean = projectSaving

    companion object {
        /**
         * Calling current before start throws, because this lateinit is still unset.
         */
        private lateinit var current: AppSession

        /**
         * Started by the application; replaces any earlier session.
         */
        fun start(context: Context) {
            current = AppSession(context)
        }

        /**
         * JvmStatic lets Java callers use AppSession.current() without going through Companion.
         */
        @JvmStatic
        fun current(): AppSession = current
    }
}
