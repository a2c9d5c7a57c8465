package app.core.android.ui.widget.list

/**
 * A list screen's adapter, as its showcase animator sees it.
 */
interface ItemAdapter {
    fun countItems(): Int
}
