package app.toolmenu

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer

object DistanceStateConsumer : Consumer<Any> {
    override fun accept(state: Any) {
        Log.d("DistanceStateConsumer", state.toString())
    }
}
