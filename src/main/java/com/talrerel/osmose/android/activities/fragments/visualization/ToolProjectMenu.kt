/*
 * Shows the session's current project in an editable form inside the tool menu, with buttons to
 * create a blank project or duplicate the current one. The base class inflates the layout and
 * builds the inner holder. The holder's fields then get listeners, and a subscription to the
 * project stream refills them when a different project becomes current. The recap is added as a
 * child fragment only on a fresh start, and the subscription ends when the view is destroyed.
 */
package com.talrerel.osmose.android.activities.fragments.visualization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.manager.tools.ToolManager
import app.toolmenu.FocusLostListener
import app.toolmenu.ProjectEditListener
import app.toolmenu.ProjectSaveAction
import app.toolmenu.RecapFragmentAdder
import com.talrerel.osmose.android.activities.fragments.BaseFragment
import com.talrerel.osmose.android.bontempi.R
import com.talrerel.osmose.core.model.objects.runtime.LocalTag
import common.ui.views.shared.holders.base.BaseViewHolder
import engine.core.base.OsmoseApplication
import engine.core.project.Project
import engine.core.project.ProjectState
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The tool menu's project menu: the form of the session's current project, its create and
 * duplicate buttons, and its recap.
 */
class ToolProjectMenu : BaseFragment<ToolProjectMenu.ViewHolder>() {
    enum class CreationMode { FROM_SCRATCH, DUPLICATE }

    enum class Mode {
        EDITION;

        val isEdition get() = this == EDITION
    }

    val mode = Mode.EDITION
    /**
     * This is a getter, so each access reads whichever project state the session holds at that
     * moment.
     */
    val projectState: ProjectState get() = OsmoseApplication.session().projectState()
    /**
     * The safe cast gives null when the parent fragment is not the visualization main fragment.
     */
    val toolManager: ToolManager? get() = (parentFragment as? VisualizationMainFragment)?.toolManager
    private var subscription: Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflateView(inflater, container, savedInstanceState, R.layout.fragment_project_menu).also {
        withHolder {
            editTexts.forEach { it.onFocusChangeListener = FocusLostListener(ProjectEditListener(this@ToolProjectMenu)) }
            findView(R.id.project_menu_create).setOnClickListener {
                // withViewHolder runs the action only while a holder exists, so a click after the
                // view is destroyed does nothing.
                withViewHolder(ProjectSaveAction(this@ToolProjectMenu, CreationMode.FROM_SCRATCH))
            }
            findView(R.id.project_menu_duplicate).setOnClickListener {
                withViewHolder(ProjectSaveAction(this@ToolProjectMenu, CreationMode.DUPLICATE))
            }
        }
        // The form is filled again only when another project becomes the current one.
        subscription = projectState.projects.distinctUntilChanged().subscribe { project -> withHolder { bind(project) } }
        // After a restore, the child fragment manager already holds the recap, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportChildFragmentManager.beginTransaction().also(RecapFragmentAdder).commit()
        }
    }

    override fun onViewDestroyed() {
        // The base class calls this after it releases and clears the holder.
        subscription?.dispose()
    }

    override fun createHolder(root: View): ViewHolder = ViewHolder(root)

    inner class ViewHolder(root: View) : BaseViewHolder(root) {
        /**
         * The name, customer name and user login fields, in that order.
         */
        val editTexts: List<EditText> = listOf(
            R.id.project_menu_name,
            R.id.project_menu_customer_name,
            R.id.project_menu_user_login
        ).map { findView(it) as EditText }

        // A missing tag yields null, and setText shows null as an empty field.
        fun bind(project: Project) {
            editTexts[0].setText(project.name)
            editTexts[1].setText(project.tag(LocalTag.ProjectTagCategory.CUSTOMER_NAME))
            editTexts[2].setText(project.tag(LocalTag.ProjectTagCategory.USER_LOGIN))
        }
    }
}
