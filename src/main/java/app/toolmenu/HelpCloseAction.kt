package app.toolmenu

import com.talrerel.osmose.android.activities.fragments.visualization.VisualizationMainFragment

/**
 * Closes the tutorial: its window fades out and help is dismissed.
 */
class HelpCloseAction(private val fragment: VisualizationMainFragment) : (ShowcaseHost) -> Unit {
    override fun invoke(host: ShowcaseHost) = HelpStepShower(fragment, null).invoke(host)
}
