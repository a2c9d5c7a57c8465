/*
 * Looks up a string resource by id through the given fragment.
 */
package app.common

import androidx.fragment.app.Fragment

object FragmentUtils {
    fun getString(fragment: Fragment, id: Int): String = fragment.getString(id)
}
