/*
 * Runs the logging, view and resource helpers of CommonHelpers under Robolectric and checks what
 * each one leaves behind. Log output is read back from ShadowLog by tag. The view animations are
 * driven to their end by advancing the paused main looper. The Glide request is checked through
 * its listener callback and the image view's drawable.
 */
package helpers

import android.content.Context
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView
import app.help.AnimationType
import app.main.platform.core.common.MessageLogger
import app.util.CommonHelpers
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.google.firebase.crashlytics.internal.Logger
import com.talrerel.osmose.android.bontempi.R
import com.talrerel.osmose.android.util.views.TalrerelImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xhdpi")
class CommonHelpersAndroidTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Each entry becomes its numeric priority followed by its message, so the assertions compare
     * only level and text, not throwables.
     */
    private fun logged(tag: String) = ShadowLog.getLogsForTag(tag).map { "${it.type} ${it.msg}" }

    @Test
    fun loggingGoesToEachLog() {
        // The builder text, the separator char and the suffix are joined into "load: failed"
        // before it is logged at error level.
        CommonHelpers.appendAndLogError(StringBuilder("load"), ':', " failed", "Loader")
        CommonHelpers.logWarningWithInt("count ", 3, "Counter")
        CommonHelpers.logCrashlyticsMessage("crash in ", "scene", Logger("Crash"))
        assertEquals(listOf("${Log.ERROR} load: failed"), logged("Loader"))
        assertEquals(listOf("${Log.WARN} count 3"), logged("Counter"))
        assertEquals(listOf("${Log.DEBUG} crash in scene"), logged("Crash"))
        val sent = mutableListOf<String>()
        // A null value is appended as the text "null" rather than skipped.
        CommonHelpers.sendLogMessage("saved ", null, MessageLogger { sent += it })
        assertEquals(listOf("saved null"), sent)
    }

    @Test
    fun viewHelpersAnimateLoadAndMeasure() {
        val view = View(context).apply { visibility = View.GONE }
        var done = false
        CommonHelpers.bindAndRunViewPair(View(context), "first", AnimationType.ALPHA_OUT, "second", view, AnimationType.ALPHA_IN, { done = true })
        // Advancing the main looper by a second lets both animations finish, so the completion
        // callback has run by the next check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(true, done)
        assertEquals(1f, view.alpha)

        val image = TalrerelImageView(context)
        val loaded = mutableListOf<ImageView>()
        // The listener records each ImageView it receives; the check below expects exactly one
        // call, with the target view.
        CommonHelpers.setImageFromRequest(Glide.with(context).load(android.R.drawable.ic_delete), RequestListener { loaded += it }, "request", image)
        assertNotNull(image.drawable)
        assertEquals(listOf<ImageView>(image), loaded)

        assertEquals(32f, CommonHelpers.applyDimensionFromResources(context, "resources", 1, 16f))
        // getDimensionPixelOffset returns an Int, so the expected value is 32 rather than 32f.
        assertEquals(32, CommonHelpers.getDimensionPixelOffset(context, "context", R.dimen.text_medium))
    }
}
