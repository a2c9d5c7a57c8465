package app.core.tutorial

import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Starts and ends the tutorial that the main screen shows: [running] emits true when one starts
 * and false when it ends, to the main screen while it is shown.
 */
class TutorialController {
    val running: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * The app has one tutorial, so [type] picks no other steps.
     */
    fun startTutorial(type: TutorialType) = running.onNext(true)

    fun endTutorial() = running.onNext(false)
}
