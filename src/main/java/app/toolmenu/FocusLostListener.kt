/*
 * Focus listener that runs ProjectRenameAction through the owner menu's withViewHolder when its
 * view loses focus; gaining focus does nothing.
 */
package app.toolmenu

import android.view.View

/**
 * Save edits when focus is lost.
 */
internal class FocusLostListener(val owner: ProjectEditListener) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            owner.menu.withViewHolder(ProjectRenameAction(owner.menu))
        }
    }
}
