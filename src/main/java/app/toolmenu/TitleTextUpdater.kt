/*
 * Updates the title text. Running transitions in the title's parent are ended first, and only a
 * changed text starts a delayed transition using the owner's transition.
 */
package app.toolmenu

import android.view.ViewGroup
import androidx.transition.TransitionManager

class TitleTextUpdater(
    private val titleOwner: TitleHost,
    private val text: String
) : Function1<Boolean, Unit> {
    override fun invoke(animate: Boolean) {
        TransitionManager.endTransitions(titleOwner.title().parent as ViewGroup)
        if (titleOwner.title().text != text) {
            TransitionManager.beginDelayedTransition(titleOwner.title().parent as ViewGroup, titleOwner.transition)
            titleOwner.title().text = text
        }
    }
}
