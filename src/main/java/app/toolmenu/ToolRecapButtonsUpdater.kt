package app.toolmenu

import com.talrerel.osmose.android.activities.fragments.visualization.ToolRecap

/**
 * Enables the add-to-cart, server-send and direct-send buttons only when the recap controller can
 * order. Buttons missing from the holder are skipped.
 */
class ToolRecapButtonsUpdater(
    private val recap: ToolRecap
) : Function1<ToolRecap.ViewHolder, Unit> {
    override fun invoke(viewHolder: ToolRecap.ViewHolder) {
        val active = recap.controller!!.canOrder()
        listOf(ToolRecap.ButtonType.ADD_TO_CART, ToolRecap.ButtonType.SERVER_SEND, ToolRecap.ButtonType.DIRECT_SEND)
            .forEach {
                viewHolder.buttons[it]?.isEnabled = active
            }
    }
}
