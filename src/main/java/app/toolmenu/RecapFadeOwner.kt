package app.toolmenu

import android.view.View

/**
 * Owns the recap's content views that [FadeAnimationRunnable] cross-fades.
 */
interface RecapFadeOwner {
    val views: Views

    class Views {
        var oldView: View? = null
        var newView: View? = null
    }
}
