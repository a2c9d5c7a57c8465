/*
 * An open ImageView subclass that can also load a Glide request into itself through set, besides
 * offering the usual constructors.
 */
package com.talrerel.osmose.android.util.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.bumptech.glide.RequestBuilder

open class TalrerelImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs) {
    /**
     * Loads the request's image into this view.
     */
    fun set(request: RequestBuilder) {
        request.into(this)
    }
}
