package com.talrerel.osmose.android.util.views

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.widget.TextView

open class TalrerelTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    /**
     * Shows [text] as HTML, such as the line breaks (`<br/>`) of a showcase's text.
     */
    @Suppress("DEPRECATION")
    fun setText(text: String) = setText(Html.fromHtml(text))
}
