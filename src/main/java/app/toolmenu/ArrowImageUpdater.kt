/*
 * Callable that sets the holder's arrow button to the down or up arrow drawable, chosen by
 * pointingDown, then starts an ALPHA_IN animation on it.
 */
package app.toolmenu

import app.help.AnimationBuilder
import app.help.AnimationType
import com.talrerel.osmose.android.bontempi.R

class ArrowImageUpdater(
    val holder: ToolbarHolder,
    val pointingDown: Boolean
) : () -> Unit {
    override fun invoke() {
        holder.arrowButton.setImageResource(
            if (pointingDown) {
                R.drawable.ic_action_arrow_bottom
            } else {
                R.drawable.ic_action_arrow_top
            }
        )
        // Started after the drawable is set, so the new arrow is the one animated.
        AnimationBuilder(holder.arrowButton, AnimationType.ALPHA_IN, null).start()
    }
}
