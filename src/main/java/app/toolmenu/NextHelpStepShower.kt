/*
 * Advances the help tutorial by one step. It asks the shared step provider for the step after the
 * current one, then either shows it or, when none is left, ends the tutorial. A step tied to a
 * button may first expand that button's group in the registry. The current help is dismissed
 * unless that group is visible.
 */
package app.toolmenu

import app.core.session.AppSession
import app.toolmenu.buttons.RunnableCallback
import app.util.HelpStepProvider
import com.talrerel.osmose.android.activities.fragments.visualization.VisualizationMainFragment

class NextHelpStepShower(
    public val fragment: VisualizationMainFragment,
    private val step: HelpStepProvider.HelpStep?
) : Function1<ShowcaseHost, Unit> {
    override fun invoke(host: ShowcaseHost) {
        // A null step gives -1, so the provider is asked for index 0, the first step.
        val index = if (step == null) -1 else step.stepIndex
        val holder = HelpStepProvider.instanceHolder
        val context = host.context
        val getter = ButtonsGetter(host)

        // Lazily create the shared step provider
        var provider = holder.value
        // This is double-checked creation: under the holder's lock, the initializer runs once and
        // is then cleared.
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
        val nextStep = steps.getStep(context, index + 1, getter)

        if (nextStep != null) {
            // Shows the next step from a runnable posted on the host
            val showNext = HelpStepRunnable(this, host, nextStep)

            // Does the step need to click a button before ?
            if (nextStep.content.type != HelpStepProvider.StepType.BUTTON) {
                host.dismissHelp()
                // run only posts to the host's handler, so the step appears after dismissHelp and
                // after this call returns.
                showNext.run()
            } else {
                val registry = host.buttonRegistry
                val overlay = host.buttonContainers

                // hit is true when the button's group is visible, either already expanded or being
                // expanded now with showNext run by the callback. Because showNext.run only posts,
                // the dismissal below still comes before the step is shown.
                var hit = false
                val registered = registry.buttonsByType[nextStep.content.button!!]
                if (registered == null) {
                    showNext.run()
                } else {
                    val group = registry.groupStates[registered.groupKey]
                    if (group != null && group.visible && !group.expanded) {
                        // The registry runs the next step once it is done with the button group
                        registry.expandGroup(overlay, group.position, true, RunnableCallback(showNext))
                        hit = true
                    } else {
                        showNext.run()
                        if (group != null && group.visible && group.expanded) {
                            hit = true
                        }
                    }
                }
                if (!hit) {
                    host.dismissHelp()
                }
            }
        } else {
            // Last step... end the tutorial
            AppSession.current().tutorialController().endTutorial()
        }
    }
}
