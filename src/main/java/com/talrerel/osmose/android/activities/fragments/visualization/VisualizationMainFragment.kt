/*
 * Wires the main screen to the session's observables: the toolbox mode expands or collapses the
 * title bar, distance states are watched with warnings logged, and the tutorial's running flag
 * either shows the next help step or closes help. On a first creation only, with no saved state,
 * it adds the tools and project-menu child fragments and shows the main showcase unless HelpStore
 * already marks it seen. The toolbar controller is built on the new root view. onViewDestroyed
 * disposes the three subscriptions and releases the controller. onScreenshotBound reads
 * screenshotHandler's flag to hide an empty preview.
 */
package com.talrerel.osmose.android.activities.fragments.visualization

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.android.ui.help.HelpStore
import app.help.showcase.Showcase
import app.manager.tools.ToolManager
import app.toolmenu.DistanceStateObservableProvider
import app.toolmenu.ExpandableTitleView
import app.toolmenu.HelpCloseAction
import app.toolmenu.InstantRefreshAction
import app.toolmenu.NextHelpStepShower
import app.toolmenu.NoToolboxClickListener
import app.toolmenu.ShowcaseHost
import app.toolmenu.ToolbarMenuController
import app.toolmenu.ToolsFragment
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
        const val SHOWCASE_HELP_ID = "visualization_main"
    }

    private var toolboxSubscription: Disposable? = null
    private var distanceStateSubscription: Disposable? = null
    private var tutorialSubscription: Disposable? = null

    var controller: ToolbarMenuController? = null
    /**
     * These helpers are built with the fragment itself when it is constructed, before any view
     * exists.
     */
    val toolManager = ToolManager(this)
    val screenshotHandler = ScreenshotHandler(this)
    val showcaseHost = ShowcaseHost(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflateView(inflater, container, savedInstanceState, R.layout.fragment_visualization_main).also {
        // Any mode other than NO_TOOLBOX expands the title bar; TOOLS expands it, and NO_TOOLBOX
        // collapses it.
        toolboxSubscription = OsmoseApplication.session().toolbox().modes.subscribe { mode ->
            withHolder { closeTitleController.setExpanded(mode != ToolboxMode.NO_TOOLBOX, true) }
        }
        // invoke returns the disposable of the distance-state watch; each event it hands to
        // ViewHelper is logged as a warning under FRAGMENT_TAG.
        distanceStateSubscription = DistanceStateObservableProvider(
            OsmoseApplication.session().arStates(),
            ViewHelper { event -> Log.w(FRAGMENT_TAG, event.toString()) }
        ).invoke()
        // InstantRefreshAction is applied to the new controller before the field holds it.
        controller = ToolbarMenuController(this, it).also(InstantRefreshAction)
        // After recreation, the child fragment manager restores these children itself, so adding
        // them again would stack duplicates.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().add(R.id.fragment_visualization_tools_container, ToolsFragment()).commit()
            childFragmentManager.beginTransaction().add(R.id.toolbar_menu_content, ToolProjectMenu()).commit()
        }
        // true runs NextHelpStepShower, and false runs HelpCloseAction, both through
        // runWithShowcase.
        tutorialSubscription = OsmoseApplication.session().tutorialController().running.subscribe { started ->
            runWithShowcase(if (started) NextHelpStepShower(this, null) else HelpCloseAction(this))
        }
        // The same id keys both the seen check and the showcase, so the showcase appears only
        // until HelpStore records it.
        if (savedInstanceState == null && !HelpStore.isSeen(requireContext(), SHOWCASE_HELP_ID)) {
            Showcase.show(requireActivity(), R.layout.showcase, R.string.showcase_main_title, R.string.showcase_main_text, SHOWCASE_HELP_ID,
                Showcase.ButtonConfig().apply {
                    button1Text = getString(R.string.showcase_main_tutorial)
                    // The tutorial button first dismisses the showcase, then acts as a no-toolbox
                    // click on the same view.
                    button1Listener = { view ->
                        showcaseHost.dismissHelp()
                        NoToolboxClickListener.onClick(view)
                    }
                })
        }
    }

    /**
     * Runs [action] with the screen's help parts, while its view exists.
     */
    fun runWithShowcase(action: (ShowcaseHost) -> Unit) = withHolder { action(showcaseHost) }

    override fun onViewDestroyed() {
        toolboxSubscription?.dispose()
        distanceStateSubscription?.dispose()
        tutorialSubscription?.dispose()
        // The controller is nulled after release, so a later onScreenshotBound does nothing
        // through the safe call.
        controller?.releaseController()
        controller = null
    }

    /**
     * Called after each screenshot binding: a preview that no screenshot was bound to is hidden.
     */
    fun onScreenshotBound() {
        // For example, with screenshotShown still false, the preview container becomes GONE.
        if (!screenshotHandler.screenshotShown) {
            controller?.screenshot?.container?.visibility = View.GONE
        }
    }

    override fun createHolder(root: View): ViewHolder = ViewHolder(root)

    /**
     * [screenshotShown]: a screenshot was bound to the tool menu since it last opened.
     */
    class ScreenshotHandler(val fragment: VisualizationMainFragment) {
        // The flag starts false, so the preview is hidden until a screenshot binding sets it.
        var screenshotShown = false
    }

    inner class ViewHolder(root: View) : BaseViewHolder(root) {
        /**
         * Lazy, so the container is looked up on first use, from either the toolbox subscription
         * or restoreState.
         */
        val closeTitleController: ExpandableTitleView by lazy {
            ExpandableTitleView(findView(R.id.fragment_configurator_close_title_container))
        }

        override fun restoreState(savedState: Bundle?) {
            closeTitleController.restoreState(savedState)
        }
    }
}
