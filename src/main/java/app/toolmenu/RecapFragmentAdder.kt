/*
 * Fragment-transaction command that adds a new ToolRecap in RECAP_PROJECT mode to the
 * fragment_project_menu_recap container under a fixed tag.
 */
package app.toolmenu

import androidx.fragment.app.FragmentTransaction
import app.manager.tools.Recap
import com.talrerel.osmose.android.activities.fragments.visualization.ToolRecap
import com.talrerel.osmose.android.bontempi.R

/**
 * Fragment command to add a new [ToolRecap] for the project recap.
 */
internal object RecapFragmentAdder : (FragmentTransaction) -> Unit {
    override fun invoke(transaction: FragmentTransaction) {
        // Uses add rather than replace, so applying it twice puts two recap fragments in the
        // container.
        transaction.add(
            R.id.fragment_project_menu_recap,
            ToolRecap.newInstance(Recap.Mode.RECAP_PROJECT),
            "tooladdtocart_fragment_tag"
        )
    }
}
