/*
 * Starts AppSession after the platform's own onCreate. The current session and default sender are
 * static for Java callers too; defaultSender throws when DirectSender finds no sender.
 */
package engine.core.base

import android.app.Application
import app.core.session.AppSession
import app.help.DirectSender
import engine.core.config.send.Sender

class OsmoseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AppSession.start(this)
    }

    companion object {
        @JvmStatic
        fun session(): AppSession = AppSession.current()

        /**
         * The sender that the app's settings name.
         */
        @JvmStatic
        fun defaultSender(): Sender = DirectSender.senderFor(session().context)!!
    }
}
