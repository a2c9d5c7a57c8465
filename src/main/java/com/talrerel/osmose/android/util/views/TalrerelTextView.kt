package com.talrerel.osmose.android.util.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

open class TalrerelTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs)
