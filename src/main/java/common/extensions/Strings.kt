/*
 * Reads a string resource through the context of the holder's root view.
 */
package common.extensions

import androidx.annotation.StringRes
import common.ui.views.shared.holders.base.BaseViewHolder

fun BaseViewHolder.string(@StringRes id: Int): String = root.context.getString(id)
