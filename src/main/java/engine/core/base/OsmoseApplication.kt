package engine.core.base

import android.app.Application
import app.core.session.AppSession

class OsmoseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AppSession.start(this)
    }

    companion object {
        @JvmStatic
        fun session(): AppSession = AppSession.current()
    }
}
