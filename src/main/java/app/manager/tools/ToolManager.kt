package app.manager.tools

import android.content.Intent
import android.net.Uri
import app.toolmenu.FadeOutRunnable
import com.talrerel.osmose.android.activities.fragments.visualization.VisualizationMainFragment
import engine.core.base.OsmoseApplication
import engine.core.project.ProjectController

/**
 * The main screen's tool actions.
 */
class ToolManager(val fragment: VisualizationMainFragment) {
    /**
     * Offers the newest screenshot to the apps that receive a PNG.
     */
    fun shareScreenshot() {
        val file = OsmoseApplication.session().screenshots().lastScreenshot() ?: return
        val send = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))
        fragment.startActivity(Intent.createChooser(send, null))
    }

    /**
     * Deletes the newest screenshot and fades its preview out.
     */
    fun deleteScreenshot() {
        OsmoseApplication.session().screenshots().lastScreenshot()?.delete()
        fragment.controller?.screenshot?.let { FadeOutRunnable(it.container, it.imageView).run() }
    }

    fun projectController(): ProjectController = OsmoseApplication.session().projectController()
}
