// Plain stand-in for the store's server (its cart and its orders), which is not here: it keeps
// in memory what it is sent, by project id.
package app.store

import engine.core.config.send.Sender

object StoreServer {
    val cart = mutableMapOf<Long, String>()
    val orders = mutableMapOf<Long, Pair<Sender, String>>()

    fun addToCart(projectId: Long, summary: String) {
        cart[projectId] = summary
    }

    /**
     * The project leaves the cart as an order, to be sent by [sender].
     */
    fun order(projectId: Long, sender: Sender, summary: String) {
        cart.remove(projectId)
        orders[projectId] = sender to summary
    }
}
