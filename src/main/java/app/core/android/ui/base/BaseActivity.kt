package app.core.android.ui.base

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.talrerel.osmose.android.activities.fragments.BaseFragment
import com.talrerel.osmose.android.activities.fragments.visualization.VisualizationMainFragment
import com.talrerel.osmose.android.bontempi.R

/**
 * The app's one activity: a fragment container showing the main screen, and the help container
 * over it, hidden until help is shown.
 */
open class BaseActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.activity_base_fragment_container, VisualizationMainFragment(), VisualizationMainFragment.FRAGMENT_TAG)
                .commit()
        }
    }

    /**
     * The top fragment handles back first; only when it does not does the activity.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val top = supportFragmentManager.fragments.lastOrNull { it.isVisible } as? BaseFragment<*>
        if (top?.onBackPressed() != true) {
            super.onBackPressed()
        }
    }
}
