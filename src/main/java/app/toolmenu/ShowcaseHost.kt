package app.toolmenu

import android.content.Context
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.toolmenu.buttons.ButtonRegistry
import com.talrerel.osmose.android.activities.fragments.visualization.VisualizationMainFragment
import com.talrerel.osmose.android.bontempi.R
import com.talrerel.osmose.android.util.views.layouts.TalrerelButtonContainer

/**
 * The main screen's help parts, that [VisualizationMainFragment.runWithShowcase] hands the help
 * steps: the help overlay over the screen, the registry of its toolbar's buttons and the help
 * container of its activity.
 */
class ShowcaseHost(private val fragment: VisualizationMainFragment) {
    val handler = Handler(Looper.getMainLooper())
    val context: Context get() = fragment.requireContext()
    val resources: Resources get() = fragment.resources

    /**
     * The help overlay, while the main screen's view exists.
     */
    val buttonContainers: TalrerelButtonContainer?
        get() = fragment.viewHolder?.root?.findViewById(R.id.fragment_visualization_help_overlay)

    val buttonRegistry: ButtonRegistry get() = requireButtonContainers().buttonRegistry

    fun requireButtonContainers(): TalrerelButtonContainer =
        buttonContainers ?: throw IllegalStateException("The main screen shows no help overlay")

    /**
     * Empties and hides the activity's help container, where a showcase shows.
     */
    fun dismissHelp() {
        fragment.requireActivity().findViewById<ViewGroup>(R.id.activity_base_help_container).apply {
            removeAllViews()
            visibility = View.GONE
        }
    }
}
