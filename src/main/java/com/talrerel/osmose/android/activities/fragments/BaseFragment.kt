package com.talrerel.osmose.android.activities.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import common.ui.views.shared.holders.base.BaseViewHolder

/**
 * A fragment whose views are reached through a holder [H] that lives as long as its view.
 */
abstract class BaseFragment<H : BaseViewHolder> : Fragment() {
    var viewHolder: H? = null
        private set

    abstract fun createHolder(root: View): H

    abstract fun onViewDestroyed()

    /**
     * Inflates the root, creates its holder and restores the holder's state.
     */
    fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        @LayoutRes layoutId: Int
    ): View {
        val root = inflater.inflate(layoutId, container, false)
        viewHolder = createHolder(root).apply { restoreState(savedInstanceState) }
        return root
    }

    fun withHolder(action: H.() -> Unit) {
        viewHolder?.action()
    }

    fun withViewHolder(action: (H) -> Unit) {
        viewHolder?.let(action)
    }

    fun <T> withHolderOrElse(orElse: () -> T, action: H.() -> T): T = viewHolder?.action() ?: orElse()

    /**
     * @return true when the fragment consumed the back key.
     */
    open fun onBackPressed(): Boolean = false

    override fun onDestroyView() {
        super.onDestroyView()
        viewHolder?.releaseController()
        viewHolder = null
        onViewDestroyed()
    }
}
