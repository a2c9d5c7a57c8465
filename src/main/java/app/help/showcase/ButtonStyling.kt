package app.help.showcase

import android.graphics.Color

/**
 * The button looks that [app.help.ViewHelper.applyStyle] gives.
 */
object ButtonStyling {
    /**
     * The fill when enabled, pressed and disabled, and the text and border colour.
     */
    enum class Style(val fill: Int, val pressed: Int, val disabled: Int, val text: Int) {
        THEMABLE_NEUTRAL(0xFF00897B.toInt(), 0xFF00695C.toInt(), 0xFF78909C.toInt(), Color.WHITE),
        OPAQUE_INVERSE(Color.WHITE, 0xFFB2DFDB.toInt(), 0xFFCFD8DC.toInt(), 0xFF00695C.toInt())
    }

    enum class Shape(val cornerDp: Float) { DEFAULT_SHAPE(4f) }
}
