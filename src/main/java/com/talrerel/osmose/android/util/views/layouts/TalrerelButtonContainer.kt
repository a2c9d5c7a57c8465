package com.talrerel.osmose.android.util.views.layouts

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import app.toolmenu.buttons.ButtonRegistry

/**
 * The help overlay: dims what is under it, draws the highlight path around the target button, and
 * holds the help window [bigHelpView], its first child, sized by [helpSize] and placed for
 * [target] once [settled].
 */
open class TalrerelButtonContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    enum class Position {
        BUTTON,
        CENTER,
        BOTTOM
    }

    /**
     * A help window of [height] and [width] pixels at [position], beside [button] for [Position.BUTTON].
     */
    class Target(val button: ButtonRegistry.Button?, val position: Position, val height: Int, val width: Int, val isFirst: Boolean)

    val buttonRegistry = ButtonRegistry()
    val bigHelpView: View get() = getChildAt(0)
    var target: Target? = null
    var nextTarget: Target? = null
    var storedTarget: Target? = null
    var settled = true
    val helpSize = Point()
    private val margin = (16 * resources.displayMetrics.density).toInt()
    val overlayPaint = Paint().apply {
        color = Color.BLACK
        alpha = 0
    }
    val highlightPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(255, 193, 7)
        style = Paint.Style.STROKE
        strokeWidth = margin / 4f
        alpha = 0
    }
    val highlightPath = Path()
    val propertyAnimators = mutableListOf<ViewPropertyAnimator>()
    val animatorSets = mutableListOf<AnimatorSet>()
    private var overlayAnimator: ValueAnimator? = null

    /**
     * The window's position (x, y) for [target] at the given size, and the highlight path around
     * its button, null when no registered button is shown.
     */
    fun computeLayout(target: Target, height: Int, width: Int): Pair<IntArray, Path?> {
        val button = buttonRegistry.buttonsByType[target.button]?.view
        if (target.position == Position.BUTTON && button != null && button.isShown) {
            val mine = IntArray(2).also { getLocationInWindow(it) }
            val its = IntArray(2).also { button.getLocationInWindow(it) }
            val bounds = RectF(0f, 0f, button.width.toFloat(), button.height.toFloat())
            bounds.offset((its[0] - mine[0]).toFloat(), (its[1] - mine[1]).toFloat())
            val path = Path().apply { addRoundRect(bounds, margin / 2f, margin / 2f, Path.Direction.CW) }
            val left = (bounds.centerX() - width / 2).toInt().coerceIn(margin, maxOf(margin, this.width - width - margin))
            val above = bounds.top.toInt() - margin - height
            return Pair(intArrayOf(left, if (above >= 0) above else bounds.bottom.toInt() + margin), path)
        }
        return Pair(intArrayOf((this.width - width) / 2, if (target.position == Position.BOTTOM) this.height - height - margin else (this.height - height) / 2), null)
    }

    /**
     * Fades the dimming and the highlight to [alpha] (0 to 255) over [duration] ms.
     */
    fun animateOverlayAlpha(alpha: Int, duration: Int) {
        overlayAnimator?.cancel()
        overlayAnimator = ValueAnimator.ofInt(highlightPaint.alpha, alpha).apply {
            this.duration = duration.toLong()
            addUpdateListener {
                highlightPaint.alpha = it.animatedValue as Int
                overlayPaint.alpha = highlightPaint.alpha * 3 / 5
                invalidate()
            }
            start()
        }
    }

    fun cancelAnimations() {
        propertyAnimators.forEach { it.cancel() }
        propertyAnimators.clear()
        animatorSets.forEach { it.cancel() }
        animatorSets.clear()
        overlayAnimator?.cancel()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec))
        bigHelpView.measure(MeasureSpec.makeMeasureSpec(helpSize.x, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(helpSize.y, MeasureSpec.EXACTLY))
    }

    /**
     * The window is laid out at the origin and placed by its x and y, which the moves between
     * steps animate.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        bigHelpView.layout(0, 0, bigHelpView.measuredWidth, bigHelpView.measuredHeight)
        val target = target
        if (settled && target != null) {
            val position = computeLayout(target, target.height, target.width).first
            bigHelpView.x = position[0].toFloat()
            bigHelpView.y = position[1].toFloat()
        }
    }

    /**
     * Dims all but the highlighted button, outlines it, then draws the window.
     */
    @Suppress("DEPRECATION")
    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        canvas.clipPath(highlightPath, Region.Op.DIFFERENCE)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), overlayPaint)
        canvas.restore()
        canvas.drawPath(highlightPath, highlightPaint)
        super.dispatchDraw(canvas)
    }
}
