/*
 * An open Button subclass built from a context and optional XML attributes.
 */
package com.talrerel.osmose.android.util.views

import android.content.Context
import android.util.AttributeSet
import android.widget.Button

open class TalrerelButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Button(context, attrs)
