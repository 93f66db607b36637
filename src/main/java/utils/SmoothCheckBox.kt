/*
 * A custom View that keeps a checked flag, redraws when the flag changes, and notifies one
 * listener. Every shape is computed from the current view size in onDraw.
 */
package utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * A round check box: a grey ring when unchecked, a green disc with a white tick when checked.
 */
class SmoothCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    interface OnCheckedChangeListener {
        fun onCheckedChanged(checkBox: SmoothCheckBox, isChecked: Boolean)
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Only the most recently set listener is kept. It is called synchronously after invalidate, on
     * the caller's thread.
     */
    private var listener: OnCheckedChangeListener? = null

    var isChecked = false
        private set

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener) {
        this.listener = listener
    }

    /** Changes the state and tells the listener; animate fades the new state in. */
    fun setChecked(checked: Boolean, animate: Boolean) {
        // Setting the state it already has returns early, with no redraw, fade or listener call.
        if (checked == isChecked) return
        isChecked = checked
        if (animate) {
            alpha = 0.4f
            animate().alpha(1f).setDuration(200).start()
        }
        invalidate()
        listener?.onCheckedChanged(this, checked)
    }

    override fun onDraw(canvas: Canvas) {
        // The radius leaves a 2 px margin for the stroke. A 48×40 view gives radius 18, centred at
        // (24, 20).
        val radius = minOf(width, height) / 2f - 2f
        val cx = width / 2f
        val cy = height / 2f
        if (isChecked) {
            // The one Paint is shared by both branches, so each branch sets its own style, colour
            // and width.
            paint.style = Paint.Style.FILL
            paint.color = Color.parseColor("#FF2EAD5B")
            canvas.drawCircle(cx, cy, radius, paint)
            paint.style = Paint.Style.STROKE
            // The tick's stroke is a quarter of the radius, 4.5 px for radius 18.
            paint.strokeWidth = radius / 4
            paint.color = Color.WHITE
            // For radius 18 at (24, 20), the tick runs from (15, 20) down to (21.75, 26), then up
            // to (33, 14).
            canvas.drawPath(Path().apply {
                moveTo(cx - radius / 2, cy)
                lineTo(cx - radius / 8, cy + radius / 3)
                lineTo(cx + radius / 2, cy - radius / 3)
            }, paint)
        } else {
            paint.style = Paint.Style.STROKE
            // The stroke is centred on the circle, so 1.5 px of the 3 px ring lies outside the
            // radius, still within the 2 px margin.
            paint.strokeWidth = 3f
            paint.color = Color.parseColor("#FF9E9E9E")
            canvas.drawCircle(cx, cy, radius, paint)
        }
    }
}
