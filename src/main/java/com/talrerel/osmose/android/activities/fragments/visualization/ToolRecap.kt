/*
 * Shows the session's current project as a summary text and two store buttons picked by the
 * project's place in the store. When the view is created, the fragment subscribes to the session's
 * project stream and calls refresh for each project that arrives. Refresh rebuilds the Recap
 * controller from the mode argument and fades the previous summary out for the new one. It then
 * rebinds the buttons: sellers and cart once the project has an order, server send beside direct
 * send or cart once it is in the cart, and add-to-cart and cart otherwise. onViewDestroyed
 * disposes the subscription and drops both summary views.
 */
package com.talrerel.osmose.android.activities.fragments.visualization

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.help.DirectSender
import app.manager.tools.Recap
import app.store.StoreServer
import app.toolmenu.FadeAnimationRunnable
import app.toolmenu.RecapButtonBinder
import app.toolmenu.RecapFadeOwner
import app.toolmenu.ToolRecapButtonsUpdater
import com.talrerel.osmose.android.activities.fragments.BaseFragment
import com.talrerel.osmose.android.bontempi.R
import com.talrerel.osmose.android.util.views.TalrerelButton
import com.talrerel.osmose.android.util.views.TalrerelTextView
import common.ui.views.shared.holders.base.BaseViewHolder
import engine.core.base.OsmoseApplication
import engine.core.project.Project
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The recap of the session's current project: its summary, and the buttons of its next step in
 * the store (add it to the cart, then send the order, then find a seller).
 */
class ToolRecap : BaseFragment<ToolRecap.ViewHolder>(), RecapFadeOwner {
    companion object {
        private const val MODE = "recap_mode"

        /**
         * The mode travels as its enum name in the arguments, because refresh reads it back with
         * valueOf; a fragment built without this factory fails the non-null assertion there.
         */
        fun newInstance(mode: Recap.Mode): ToolRecap = ToolRecap().apply {
            arguments = Bundle().apply { putString(MODE, mode.name) }
        }
    }

    enum class ButtonType { ADD_TO_CART, CART, SELLERS, DIRECT_SEND, SERVER_SEND }

    var controller: Recap? = null
    override val views = RecapFadeOwner.Views()
    private var subscription: Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflateView(inflater, container, savedInstanceState, R.layout.fragment_tool_recap).also {
        // The subscription lives with the view, not the fragment; onViewDestroyed disposes it, and
        // a recreated view subscribes again.
        subscription = OsmoseApplication.session().projectState().projects.subscribe(::refresh)
    }

    private fun refresh(project: Project) = withHolder {
        // A new controller is made for every project, so it always matches the summary shown.
        controller = Recap(Recap.Mode.valueOf(requireArguments().getString(MODE)!!), project)
        val summary = TalrerelTextView(context).apply { text = project.summary(context) }
        // The view faded out by the last swap goes; a new view after the first fades in.
        views.oldView?.let(content::removeView)
        // Trace: the first refresh leaves old null and new A, with A shown at once; the second
        // sets old A and new B, with B invisible; the third removes A, then sets old B and new C.
        // At most two summaries are ever in content.
        views.oldView = views.newView?.also { summary.visibility = View.INVISIBLE }
        views.newView = summary
        content.addView(summary)
        // The fade is posted so it runs after the new summary has been added and laid out; with no
        // old view there is nothing to fade.
        views.oldView?.let { content.post(FadeAnimationRunnable(this@ToolRecap)) }

        // Both buttons start enabled on every refresh, before the binders and the updater below
        // run.
        mainButton.isEnabled = true
        secondaryButton.isEnabled = true
        // The map is emptied so that it holds only the binders of the current button list.
        buttons.clear()
        when {
            // Orders are checked before the cart, so a project found in both maps gets the sellers
            // and cart buttons.
            StoreServer.orders.containsKey(project.id) -> listOf(ButtonType.SELLERS, ButtonType.CART)
            StoreServer.cart.containsKey(project.id) -> listOf(
                ButtonType.SERVER_SEND,
                if (directSendDisabled(context)) ButtonType.CART else ButtonType.DIRECT_SEND
            )
            else -> listOf(ButtonType.ADD_TO_CART, ButtonType.CART)
        }.forEach { withViewHolder(RecapButtonBinder(this@ToolRecap, it)) }
        // The updater runs after every binder has filled the buttons map.
        withViewHolder(ToolRecapButtonsUpdater(this@ToolRecap))
    }

    /**
     * The direct sender's style as RecapButtonBinder resolves it: the one already set, else the
     * style resource's.
     */
    private fun directSendDisabled(context: Context): Boolean = DirectSender.style?.let { it == DirectSender.Style.DISABLED }
        ?: (TypedValue().also { context.resources.getValue(R.id.direct_sender_style_value, it, true) }.resourceId
            == R.id.direct_sender_style_disabled)

    /**
     * Clearing both views lets the first refresh of a later view show its summary without a fade
     * and without removing a view from a detached layout.
     */
    override fun onViewDestroyed() {
        subscription?.dispose()
        views.oldView = null
        views.newView = null
    }

    override fun createHolder(root: View): ViewHolder = ViewHolder(root)

    inner class ViewHolder(root: View) : BaseViewHolder(root) {
        val context: Context get() = root.context
        val content = findView(R.id.tool_recap_content) as ViewGroup
        val mainButton = findView(R.id.tool_recap_main_button) as TalrerelButton
        val secondaryButton = findView(R.id.tool_recap_secondary_button) as TalrerelButton
        val buttons = mutableMapOf<ButtonType, TalrerelButton>()
    }
}
