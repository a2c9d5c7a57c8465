package app.core.session

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import java.io.File

/**
 * The app's screenshots: PNG files in [folder].
 */
class Screenshots(val folder: File) {
    /**
     * The newest screenshot, or null when there is none.
     */
    fun lastScreenshot(): File? = folder.listFiles()?.maxByOrNull { it.lastModified() }

    /**
     * Draws the view into a new PNG file of the folder.
     */
    fun save(view: View): File {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        folder.mkdirs()
        return File(folder, "screenshot_${System.currentTimeMillis()}.png").apply {
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
