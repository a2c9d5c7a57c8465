/*
 * Binds one ToolRecap button for a ButtonType. It picks the main or secondary button, a label, a
 * click action and a style, then styles the button, makes it visible, wires the click and records
 * the button in the holder's buttons map under that type. For DIRECT_SEND it also resolves the
 * sender into DirectSender on the first bind.
 */
package app.toolmenu

import android.util.TypedValue
import android.view.View
import app.help.DirectSender
import app.help.SenderLabels
import app.help.ViewHelper
import app.help.showcase.ButtonStyling
import com.talrerel.osmose.android.activities.fragments.visualization.ToolRecap
import com.talrerel.osmose.android.bontempi.R
import com.talrerel.osmose.android.util.views.TalrerelButton
import engine.core.base.OsmoseApplication
import engine.core.config.send.Sender
import unnamed.RecapClickAction
import unnamed.RecapClickActions

/**
 * [ToolRecap] display button binding.
 */
internal class RecapButtonBinder(
    val recap: ToolRecap,
    val buttonType: ToolRecap.ButtonType
) : (ToolRecap.ViewHolder) -> Unit {
    override fun invoke(viewHolder: ToolRecap.ViewHolder) = with(viewHolder) {
        val button: TalrerelButton
        val text: String
        val action: (View) -> Unit
        val style: ButtonStyling.Style
        // ADD_TO_CART, SELLERS and SERVER_SEND use the main button, while CART and DIRECT_SEND use
        // the secondary one. Binding two types that share a button keeps the text and action of
        // the last type bound, and both map entries point to that one button.
        when (buttonType) {
            ToolRecap.ButtonType.ADD_TO_CART -> {
                button = mainButton
                text = recap.getString(R.string.add_to_cart)
                action = RecapClickActions.addToCart
                style = ButtonStyling.Style.THEMABLE_NEUTRAL
            }
            ToolRecap.ButtonType.CART -> {
                button = secondaryButton
                text = recap.getString(R.string.display_cart)
                // CART and SELLERS both use RecapClickAction and differ only in the index passed
                // with this binder, 0 or 1.
                action = RecapClickAction(0, this@RecapButtonBinder)
                style = ButtonStyling.Style.OPAQUE_INVERSE
            }
            ToolRecap.ButtonType.SELLERS -> {
                button = mainButton
                text = recap.getString(R.string.seller_list)
                action = RecapClickAction(1, this@RecapButtonBinder)
                style = ButtonStyling.Style.THEMABLE_NEUTRAL
            }
            ToolRecap.ButtonType.DIRECT_SEND -> {
                button = secondaryButton
                // Resolves the direct sender once, from the configured style resource
                if (!DirectSender.resolved) {
                    // A style already stored in DirectSender wins; the resource value is read only
                    // when it is null.
                    var senderStyle = DirectSender.style
                    if (senderStyle == null) {
                        val value = TypedValue()
                        context.resources.getValue(R.id.direct_sender_style_value, value, true)
                        // The resource id the value points to selects the style, and any other id
                        // falls back to DISABLED.
                        senderStyle = when (value.resourceId) {
                            R.id.direct_sender_style_disabled -> DirectSender.Style.DISABLED
                            R.id.direct_sender_style_enabled -> DirectSender.Style.ENABLED
                            R.id.direct_sender_style_link -> DirectSender.Style.LINK
                            else -> DirectSender.Style.DISABLED
                        }
                    }
                    DirectSender.style = senderStyle
                    // A DISABLED style gives no sender. Otherwise MAIL is used when the default
                    // sender enables mail, and the default sender itself is used when it does not.
                    val sender: Sender? = if (senderStyle == DirectSender.Style.DISABLED) {
                        null
                    } else {
                        val defaultSender = OsmoseApplication.defaultSender()
                        if (defaultSender.enableMail()) Sender.MAIL else defaultSender
                    }
                    DirectSender.sender = sender
                    // Set last, so the block runs again on a later bind if it did not complete.
                    DirectSender.resolved = true
                }
                // The label comes from the cached sender, so every later bind reuses the first
                // resolution.
                text = SenderLabels.getLabel(context, DirectSender.sender!!, SenderLabels.LabelType.SEND)
                action = RecapClickActions.directSend
                style = ButtonStyling.Style.THEMABLE_NEUTRAL
            }
            ToolRecap.ButtonType.SERVER_SEND -> {
                button = mainButton
                // Unlike DIRECT_SEND, this case asks DirectSender.senderFor(context) on every bind
                // instead of reading the cached sender.
                text = SenderLabels.getLabel(
                    context,
                    DirectSender.senderFor(context)!!,
                    SenderLabels.LabelType.SEND
                )
                action = RecapClickActions.serverSend
                style = ButtonStyling.Style.THEMABLE_NEUTRAL
            }
            else -> throw NoWhenBranchMatchedException()
        }
        ViewHelper.applyStyle(button, style, ButtonStyling.Shape.DEFAULT_SHAPE)
        button.run {
            visibility = View.VISIBLE
            setText(text)
            setOnClickListener(FunctionClickListener(action))
            buttons[buttonType] = this
        }
    }
}
