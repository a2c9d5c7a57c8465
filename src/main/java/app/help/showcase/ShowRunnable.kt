package app.help.showcase

/**
 * Shows the showcase of [animator], posted by show() and showIfNotEmpty().
 */
class ShowRunnable(private val animator: ShowcaseAnimator, private val animate: Boolean) : Runnable {
    override fun run() = animator.animate(animate)
}

typealias ShowIfNotEmptyRunnable = ShowRunnable
