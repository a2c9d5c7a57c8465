package app.help.showcase

import android.content.res.Resources
import android.os.Bundle
import android.view.View

/**
 * A title bar over its root [layout].
 */
abstract class BaseTitleView(val layout: View) {
    val resources: Resources get() = layout.resources

    fun findView(id: Int): View = layout.findViewById(id)

    abstract fun onViewCreated(savedInstanceState: Bundle?)

    fun restoreState(savedState: Bundle?) = onViewCreated(savedState)
}
