/*
 * Click listener that opens the tools through the owner's outer controller.
 */
package app.toolmenu

import android.view.View

class ToolsClickListener(
    private val owner: ToolsFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        owner.outer.controller!!.openTools()
    }
}
