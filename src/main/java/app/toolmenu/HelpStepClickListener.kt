/*
 * Click listener for a help step's next button. It runs a NextHelpStepShower for this step, which
 * shows the following step or ends the tutorial.
 */
package app.toolmenu

import android.view.View
import app.util.HelpStepProvider
import com.talrerel.osmose.android.activities.fragments.visualization.VisualizationMainFragment

class HelpStepClickListener(
    private val fragment: VisualizationMainFragment,
    private val step: HelpStepProvider.HelpStep
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.runWithShowcase(NextHelpStepShower(fragment, step))
    }
}
