package app.help

import android.content.Context
import com.talrerel.osmose.android.bontempi.R
import engine.core.config.send.Sender

/**
 * The sender of the recap's direct send, resolved once from [style] and the default sender.
 */
object DirectSender {
    enum class Style { DISABLED, ENABLED, LINK }

    var style: Style? = null
    var sender: Sender? = null
    var resolved = false

    /**
     * The sender that [context]'s settings name, or null when they name none.
     */
    fun senderFor(context: Context): Sender? =
        context.getString(R.string.default_sender).let { name -> Sender.values().firstOrNull { it.name == name } }
}
