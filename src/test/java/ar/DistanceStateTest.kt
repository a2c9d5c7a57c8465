/*
 * Checks that the main screen logs each distance state the AR camera emits while the screen is
 * alive, and stops once it is destroyed. It also checks that a camera failure becomes a SILENT
 * report logged under the main fragment's tag. Logs are read back through Robolectric's ShadowLog.
 */
package ar

import app.ar.ArCameraStates
import app.core.android.ui.base.BaseActivity
import com.talrerel.osmose.android.activities.fragments.visualization.VisualizationMainFragment
import engine.core.base.OsmoseApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class DistanceStateTest {
    private fun logged(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    @Test
    fun mainScreenLogsDistanceStatesWhileShownAndReportsErrorsSilently() {
        val screen = Robolectric.buildActivity(BaseActivity::class.java).setup()
        // The session's AR states must be an ArCameraStates here, so the test can push states and
        // errors by hand.
        val camera = OsmoseApplication.session().arStates() as ArCameraStates
        camera.emit("near")
        screen.destroy()
        // Emitted after destroy, so it must not be logged; the next assertion expects only "near".
        camera.emit("far")
        assertEquals(listOf("near"), logged("DistanceStateConsumer"))
        // A fresh screen subscribes again, so the failure below has an observer to report it.
        Robolectric.buildActivity(BaseActivity::class.java).setup()
        camera.fail(IllegalStateException("camera lost"))
        assertEquals(listOf("Report(level=SILENT, throwable=java.lang.IllegalStateException: camera lost)"),
            logged(VisualizationMainFragment.FRAGMENT_TAG))
    }
}
