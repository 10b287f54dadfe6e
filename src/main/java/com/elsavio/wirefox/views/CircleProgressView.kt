/*
 * Custom view that draws two arcs and an optional centred label. Every public property setter
 * stores its value and calls invalidate, so the next onDraw repaints from the fields; max and
 * progress also clamp each other. The init block reads the styled attributes through those same
 * setters, falls back to the field defaults, and recycles the TypedArray. onMeasure asks for a
 * square default size, and onDraw fits the arc inside the padded area.
 */
package com.elsavio.wirefox.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.elsavio.wirefox.R

/**
 * The ring around the connect button (R.layout.connnect_button, id cpv): a background arc of
 * cpvSweepAngle degrees from cpvStartAngle in cpvNormalColor, and over it the share
 * progress / max of that arc in cpvProgressColor. With cpvShowLabel, cpvLabelText (or the percent
 * when it is empty) is drawn in the centre.
 */
class CircleProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Converts dp to pixels for the default stroke, label size and measured size; at density 2,
     * the 6dp stroke is 12px.
     */
    private val density = resources.displayMetrics.density

    var normalColor = Color.parseColor("#33FFFFFF")
        set(value) { field = value; invalidate() }
    var progressColor = Color.parseColor("#FF4FC3F7")
        set(value) { field = value; invalidate() }
    var strokeWidth = 6 * density
        set(value) { field = value; invalidate() }
    var startAngle = 270f
        set(value) { field = value; invalidate() }
    var sweepAngle = 360f
        set(value) { field = value; invalidate() }
    var labelText: String? = null
        set(value) { field = value; invalidate() }
    var showLabel = false
        set(value) { field = value; invalidate() }

    /** At least 1; progress is kept within 0..max. */
    var max = 100
        set(value) {
            // Kept at 1 or more so the divisions by max in onDraw never divide by zero.
            field = value.coerceAtLeast(1)
            // Lowering max below progress pulls progress down to it, so progress / max never
            // exceeds 1.
            if (progress > field) progress = field
            invalidate()
        }

    var progress = 0
        set(value) {
            // Clamped against the current max: with max 100, 150 becomes 100 and -5 becomes 0.
            field = value.coerceIn(0, max)
            invalidate()
        }

    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val arcBounds = RectF()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView)
        try {
            normalColor = a.getColor(R.styleable.CircleProgressView_cpvNormalColor, normalColor)
            progressColor = a.getColor(R.styleable.CircleProgressView_cpvProgressColor, progressColor)
            strokeWidth = a.getDimension(R.styleable.CircleProgressView_cpvStrokeWidth, strokeWidth)
            // getFloat also reads integer values, so the angles may be declared either way.
            startAngle = a.getFloat(R.styleable.CircleProgressView_cpvStartAngle, startAngle)
            sweepAngle = a.getFloat(R.styleable.CircleProgressView_cpvSweepAngle, sweepAngle)
            // max is read before progress so progress is clamped against the declared max, not the
            // default 100. With cpvMax 200 and cpvProgress 150, progress stays 150.
            max = a.getInt(R.styleable.CircleProgressView_cpvMax, max)
            progress = a.getInt(R.styleable.CircleProgressView_cpvProgress, progress)
            showLabel = a.getBoolean(R.styleable.CircleProgressView_cpvShowLabel, showLabel)
            // There is no default here: when the attribute is absent, labelText is null and onDraw
            // falls back to the percent.
            labelText = a.getString(R.styleable.CircleProgressView_cpvLabelText)
            // Defaults to the progress colour just read above, so this line must come after
            // progressColor is set.
            labelPaint.color = a.getColor(R.styleable.CircleProgressView_cpvLabelTextColor, progressColor)
            labelPaint.textSize = a.getDimension(R.styleable.CircleProgressView_cpvLabelTextSize, 16 * density)
            val round = a.getBoolean(R.styleable.CircleProgressView_cpvCapRound, true)
            ringPaint.strokeCap = if (round) Paint.Cap.ROUND else Paint.Cap.BUTT
        } finally {
            // Runs in finally, so the array is returned even if a read throws.
            a.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Without a size from the layout, the ring takes 100dp.
        val wanted = (100 * density).toInt()
        // resolveSize takes the exact size under EXACTLY, the smaller of 100dp and the limit under
        // AT_MOST, and 100dp under UNSPECIFIED.
        setMeasuredDimension(
            resolveSize(wanted, widthMeasureSpec),
            resolveSize(wanted, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = width - paddingLeft - paddingRight
        val h = height - paddingTop - paddingBottom
        // The stroke is centred on the arc path, so subtracting one full stroke width keeps half a
        // stroke inside each edge. A 200px area with a 12px stroke gives a 188px diameter.
        val diameter = minOf(w, h) - strokeWidth
        // A view too small for its stroke draws nothing.
        if (diameter <= 0f) return
        val cx = paddingLeft + w / 2f
        val cy = paddingTop + h / 2f
        arcBounds.set(cx - diameter / 2, cy - diameter / 2, cx + diameter / 2, cy + diameter / 2)

        ringPaint.strokeWidth = strokeWidth
        ringPaint.color = normalColor
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, ringPaint)
        ringPaint.color = progressColor
        // Float arithmetic, so nothing is truncated: with sweep 360, progress 25 and max 100, this
        // arc spans 90 degrees.
        canvas.drawArc(arcBounds, startAngle, sweepAngle * progress / max, false, ringPaint)

        if (showLabel) {
            // The percent uses integer division: progress 1 of max 3 shows 33%. A label made only
            // of spaces is not empty and still wins over the percent.
            val text = labelText?.takeIf { it.isNotEmpty() } ?: "${progress * 100 / max}%"
            // ascent is negative, so this shifts the baseline by half the text height, putting the
            // text's vertical middle on cy.
            val baseline = cy - (labelPaint.descent() + labelPaint.ascent()) / 2
            canvas.drawText(text, cx, baseline, labelPaint)
        }
    }
}
