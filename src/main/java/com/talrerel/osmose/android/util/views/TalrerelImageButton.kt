/*
 * An open ImageButton subclass whose overloaded constructors serve both layout inflation and code.
 */
package com.talrerel.osmose.android.util.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton

open class TalrerelImageButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageButton(context, attrs)
