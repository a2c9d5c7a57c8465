package common.ui.views.shared.controllers.title

import android.app.Activity
import common.ui.views.shared.holders.base.BaseViewHolder

/**
 * Closing a title bar does what the back key does.
 */
class CloseTitleListener(val viewHolder: BaseViewHolder) : () -> Unit {
    override fun invoke() {
        (viewHolder.root.context as Activity).onBackPressed()
    }
}
