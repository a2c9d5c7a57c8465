package app.toolmenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.toolmenu.buttons.ButtonRegistry
import com.talrerel.osmose.android.activities.fragments.visualization.VisualizationMainFragment
import com.talrerel.osmose.android.bontempi.R
import engine.core.base.OsmoseApplication
import engine.core.config.ui.tool.state.ToolboxMode
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The toolbar's buttons, a child of the main screen: tools, screenshot and help, registered for
 * the help steps.
 */
class ToolsFragment : Fragment() {
    val outer: VisualizationMainFragment get() = parentFragment as VisualizationMainFragment
    private var toolboxSubscription: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_tools, container, false).apply {
            findViewById<View>(R.id.toolbar_tools_button).setOnClickListener(ToolsClickListener(this@ToolsFragment))
            findViewById<View>(R.id.toolbar_screenshot_button).setOnClickListener {
                OsmoseApplication.session().screenshots().save(outer.viewHolder!!.findView(R.id.fragment_visualization_view))
            }
            val help = findViewById<View>(R.id.toolbar_help_button).apply { setOnClickListener(NoToolboxClickListener) }
            // The help button is shown while no toolbox is open.
            toolboxSubscription = OsmoseApplication.session().toolbox().modes.subscribe {
                help.visibility = if (it == ToolboxMode.NO_TOOLBOX) View.VISIBLE else View.GONE
            }
            // For help steps, the buttons form one group: expanded while the tool menu that the
            // arrow opens is, and expanded the arrow's way.
            with(outer.showcaseHost.buttonRegistry) {
                ButtonRegistry.Button.values().forEach { buttonsByType[it] = ButtonRegistry.Registered(findViewById(it.viewId), "toolbar") }
                groupStates["toolbar"] = ButtonRegistry.GroupState(0, this@apply,
                    { OsmoseApplication.session().toolbox().mode == ToolboxMode.TOOLS }, { outer.controller!!.openTools() })
            }
        }

    override fun onDestroyView() {
        super.onDestroyView()
        toolboxSubscription?.dispose()
    }
}
