package com.talrerel.osmose.android.activities.fragments.visualization

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.toolmenu.DistanceStateObservableProvider
import app.toolmenu.ExpandableTitleView
import app.toolmenu.ViewHelper
import com.talrerel.osmose.android.activities.fragments.BaseFragment
import com.talrerel.osmose.android.bontempi.R
import common.ui.views.shared.holders.base.BaseViewHolder
import engine.core.base.OsmoseApplication
import engine.core.config.ui.tool.state.ToolboxMode
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The main screen: the visualization, with its title bar expanded while a toolbox is open.
 */
class VisualizationMainFragment : BaseFragment<VisualizationMainFragment.ViewHolder>() {
    companion object {
        const val FRAGMENT_TAG = "visualization_main_fragment_tag"
    }

    private var toolboxSubscription: Disposable? = null
    private var distanceStateSubscription: Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflateView(inflater, container, savedInstanceState, R.layout.fragment_visualization_main).also {
        toolboxSubscription = OsmoseApplication.session().toolbox().modes.subscribe { mode ->
            withHolder { closeTitleController.setExpanded(mode != ToolboxMode.NO_TOOLBOX, true) }
        }
        distanceStateSubscription = DistanceStateObservableProvider(
            OsmoseApplication.session().arStates(),
            ViewHelper { event -> Log.w(FRAGMENT_TAG, event.toString()) }
        ).invoke()
    }

    override fun onViewDestroyed() {
        toolboxSubscription?.dispose()
        distanceStateSubscription?.dispose()
    }

    override fun createHolder(root: View): ViewHolder = ViewHolder(root)

    inner class ViewHolder(root: View) : BaseViewHolder(root) {
        val closeTitleController: ExpandableTitleView by lazy {
            ExpandableTitleView(findView(R.id.fragment_configurator_close_title_container))
        }

        override fun restoreState(savedState: Bundle?) {
            closeTitleController.restoreState(savedState)
        }
    }
}
