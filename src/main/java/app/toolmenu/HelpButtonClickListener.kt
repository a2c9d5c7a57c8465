/*
 * Click listener that ignores the clicked view and has the fragment run a HelpCloseAction through
 * runWithShowcase.
 */
package app.toolmenu

import android.view.View
import com.talrerel.osmose.android.activities.fragments.visualization.VisualizationMainFragment

class HelpButtonClickListener(
    private val fragment: VisualizationMainFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.runWithShowcase(HelpCloseAction(fragment))
    }
}
