package engine.core.config.send

/**
 * Where a project is sent: by e-mail, to the store's server, or to the server with e-mail beside it.
 */
enum class Sender(private val mail: Boolean) {
    MAIL(true),
    SERVER(false),
    SERVER_AND_MAIL(true);

    fun enableMail(): Boolean = mail
}
