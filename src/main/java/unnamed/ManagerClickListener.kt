package unnamed

import android.view.View
import app.manager.tools.ToolManager

/**
 * Runs the tool manager's screenshot action [index]: 0 shares, 1 deletes.
 */
class ManagerClickListener(
    private val index: Int,
    private val manager: ToolManager
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            0 -> manager.shareScreenshot()
            1 -> manager.deleteScreenshot()
        }
    }
}
