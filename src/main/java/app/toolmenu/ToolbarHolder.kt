package app.toolmenu

import android.view.View
import android.widget.ImageView
import com.talrerel.osmose.android.bontempi.R
import common.ui.views.shared.holders.base.BaseViewHolder

/**
 * The toolbar under the tool menu.
 */
class ToolbarHolder(root: View) : BaseViewHolder(root) {
    val arrowButton = findView(R.id.toolbar_arrow_button) as ImageView
}
