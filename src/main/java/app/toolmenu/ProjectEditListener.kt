package app.toolmenu

import com.talrerel.osmose.android.activities.fragments.visualization.ToolProjectMenu

/**
 * The project menu whose form fields are being edited.
 */
internal class ProjectEditListener(val menu: ToolProjectMenu)
