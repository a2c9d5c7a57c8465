package app.toolmenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.talrerel.osmose.android.activities.fragments.visualization.VisualizationMainFragment
import com.talrerel.osmose.android.bontempi.R
import engine.core.base.OsmoseApplication

/**
 * The toolbar's buttons, a child of the main screen: tools, screenshot and help.
 */
class ToolsFragment : Fragment() {
    val outer: VisualizationMainFragment get() = parentFragment as VisualizationMainFragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_tools, container, false).apply {
            findViewById<View>(R.id.toolbar_tools_button).setOnClickListener(ToolsClickListener(this@ToolsFragment))
            findViewById<View>(R.id.toolbar_screenshot_button).setOnClickListener {
                OsmoseApplication.session().screenshots().save(outer.viewHolder!!.findView(R.id.fragment_visualization_view))
            }
        }
}
