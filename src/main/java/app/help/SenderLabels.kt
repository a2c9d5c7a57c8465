package app.help

import android.content.Context
import com.talrerel.osmose.android.bontempi.R
import engine.core.config.send.Sender

object SenderLabels {
    enum class LabelType { SEND }

    fun getLabel(context: Context, sender: Sender, type: LabelType): String = context.getString(
        when (type) {
            LabelType.SEND -> if (sender == Sender.MAIL) R.string.send_mail else R.string.send_server
        }
    )
}
