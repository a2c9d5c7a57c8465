package app.toolmenu

import app.core.session.AppSession
import app.toolmenu.buttons.RunnableCallback
import app.util.HelpStepProvider
import com.talrerel.osmose.android.activities.fragments.visualization.VisualizationMainFragment

class NextHelpStepShower(
    public val fragment: VisualizationMainFragment,
    private val step: HelpStepProvider.HelpStep?
) : Function1<ShowcaseHost, Unit> {
    override fun invoke(c: ShowcaseHost) {
        // A null step means start. Index -1 makes getStep ask for step 0.
        val index = if (step == null) -1 else step.stepIndex
        val holder = HelpStepProvider.instanceHolder
        val context = c.context
        val getter = ButtonsGetter(c)

        // Lazily create the shared step provider
        var provider = holder.value
        // Double-checked lazy init under the holder lock. Clearing the initializer means it runs
        // only once.
        if (provider == null) {
            synchronized(holder) {
                provider = holder.value
                if (provider == null) {
                    provider = holder.initializer!!.invoke()
                    holder.value = provider
                    holder.initializer = null
                }
            }
        }
        val steps = provider as HelpStepProvider
        // A null result means no steps are left, and the tutorial ends.
        val nextStep = steps.getStep(context, index + 1, getter)

        if (nextStep != null) {
            // Shows the next step from a runnable posted on the host
            val showNext = HelpStepRunnable(this, c, nextStep)

            // Does the step need to click a button before ?
            if (nextStep.content.type.ordinal != 0) {
                // Steps other than button steps need no button. run() only posts, so the dismiss
                // happens before the step shows.
                c.dismissHelp()
                showNext.run()
            } else {
                val t = c.buttonRegistry
                val i = c.buttonContainers

                var hit = false
                // An unregistered button still shows the step, but hit stays false, so help is
                // dismissed.
                val buttonID = t.buttonsByType[nextStep.content.button!!]
                if (buttonID == null) {
                    showNext.run()
                } else {
                    val buttonCenterAsReference = t.groupStates[buttonID.groupKey]
                    // A collapsed visible group is expanded first, and the step is shown from its
                    // callback.
                    if (buttonCenterAsReference != null && buttonCenterAsReference.visible && !buttonCenterAsReference.expanded) {
                        // The registry runs the next step once it is done with the button group
                        t.expandGroup(i, buttonCenterAsReference.position, true, RunnableCallback(showNext))
                        hit = true
                    } else {
                        showNext.run()
                        if (buttonCenterAsReference != null && buttonCenterAsReference.visible && buttonCenterAsReference.expanded) {
                            hit = true
                        }
                    }
                }
                // This runs before the posted step appears, because run() only posts.
                if (!hit) {
                    c.dismissHelp()
                }
            }
        } else {
            // Last step... end the tutorial
            AppSession.current().tutorialController().endTutorial()
        }
    }
}
