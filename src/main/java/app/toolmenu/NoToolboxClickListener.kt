package app.toolmenu

import android.view.View
import app.core.session.AppSession
import app.core.tutorial.TutorialType

/**
 * Singleton click listener that starts the NO_TOOLBOX tutorial through the current session's
 * tutorial controller.
 */
object NoToolboxClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        AppSession.current().tutorialController().startTutorial(TutorialType.NO_TOOLBOX)
    }
}
