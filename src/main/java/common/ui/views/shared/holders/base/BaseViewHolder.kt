package common.ui.views.shared.holders.base

import android.os.Bundle
import android.view.View

/**
 * Holds the views of one fragment's root.
 */
abstract class BaseViewHolder(val root: View) {
    fun findView(id: Int): View = root.findViewById(id)

    open fun restoreState(savedState: Bundle?) = Unit

    open fun releaseController() = Unit
}
