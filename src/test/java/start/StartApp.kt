package start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.android.ui.base.BaseActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app in its host and performs the steps of -Dsteps, separated by ';':
 * `click:<view id name>`, `type:<view id name>=<text>`, `back`. After the launch and after each
 * step it writes target/screens/NN.png and prints the visible texts. A step on a view that is not
 * shown, or not enabled, stops the run. Not a test: run it with
 * `mvn -q -B test -Dtest=StartApp -Dsteps=...`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val steps = System.getProperty("steps", "").split(';').filter { it.isNotBlank() }
        show(activity, 0, "launch")
        steps.forEachIndexed { index, step ->
            when {
                step == "back" -> activity.onBackPressed()
                step.startsWith("click:") -> view(activity, step, step.removePrefix("click:")).performClick()
                step.startsWith("type:") -> {
                    val (id, text) = step.removePrefix("type:").split('=', limit = 2)
                    (view(activity, step, id) as TextView).apply {
                        requestFocus()
                        setText(text)
                        clearFocus()
                    }
                }
                else -> throw IllegalArgumentException("Unknown step: $step")
            }
            show(activity, index + 1, step)
        }
    }

    /** The view that a user could reach in [step]: one that is shown and enabled. */
    private fun view(activity: Activity, step: String, name: String): View {
        val view = activity.findViewById<View>(activity.resources.getIdentifier(name, "id", activity.packageName))
            ?: throw IllegalArgumentException("$step: no view with id $name")
        require(view.isShown) { "$step: view $name is not shown" }
        require(view.isEnabled) { "$step: view $name is not enabled" }
        return view
    }

    private fun show(activity: Activity, index: Int, step: String) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/%02d.png".format(index)).apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== $file after $step")
        texts(root).forEach { println("  $it") }
        shadowOf(activity).nextStartedActivity?.let { println("  started: $it ${it.extras}") }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotEmpty() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
