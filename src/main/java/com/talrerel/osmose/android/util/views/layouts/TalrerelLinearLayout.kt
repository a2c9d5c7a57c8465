/*
 * An open LinearLayout subclass with the standard context and optional-attributes constructors.
 */
package com.talrerel.osmose.android.util.views.layouts

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

open class TalrerelLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
