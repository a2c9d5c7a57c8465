package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View
import app.help.DirectSender
import app.store.StoreServer
import engine.core.base.OsmoseApplication
import engine.core.config.send.Sender

/**
 * The recap's actions on the session's current project.
 */
object RecapClickActions {
    private val state get() = OsmoseApplication.session().projectState()

    val addToCart: (View) -> Unit = { view ->
        StoreServer.addToCart(state.project.id, state.project.summary(view.context))
        state.changed()
    }

    val serverSend: (View) -> Unit = { view ->
        StoreServer.order(state.project.id, DirectSender.senderFor(view.context)!!, state.project.summary(view.context))
        state.changed()
    }

    /**
     * The MAIL sender offers the project to the e-mail apps; another one sends it to the server.
     */
    val directSend: (View) -> Unit = { view ->
        if (DirectSender.sender == Sender.MAIL) {
            val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_SUBJECT, state.project.name)
                .putExtra(Intent.EXTRA_TEXT, state.project.summary(view.context))
            view.context.startActivity(Intent.createChooser(mail, null))
        } else {
            serverSend(view)
        }
    }
}
