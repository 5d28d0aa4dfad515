/*
 * Draws a grey ring as the track, then a blue arc over it that sweeps progress/maxProgress of 360
 * degrees. Each setter stores a volatile value and asks for a redraw with postInvalidate, and
 * onDraw reads both values on the UI thread.
 */
package com.garnevex.yitulistenbookapp.base.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring that fills clockwise from the top as progress goes from 0 to max. The setters may be
 * called from any thread.
 */
open class CircleProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    @Volatile
    var maxProgress = 100
        private set
    @Volatile
    var progress = 0
        private set
    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 6f
        color = Color.LTGRAY
    }
    /**
     * Copies the track paint, with its stroke style and 6px width, and changes only the colour.
     */
    private val bar = Paint(track).apply { color = Color.rgb(0x21, 0x96, 0xF3) }
    private val oval = RectF()

    fun setMaxProgressNotInUiThread(max: Int) {
        maxProgress = max
        postInvalidate()
    }

    fun setProgressNotInUiThread(value: Int) {
        progress = value
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Insetting by half the stroke width (3px) keeps the whole stroke inside the view's
        // bounds.
        val inset = track.strokeWidth / 2
        oval.set(inset, inset, width - inset, height - inset)
        canvas.drawArc(oval, 0f, 360f, false, track)
        if (maxProgress > 0) {
            // Progress is clamped to 0..max before it is scaled. For example, 25 of 100 sweeps 90
            // degrees, from -90 (the top) to three o'clock. A max of 0 or less draws only the
            // track and skips the division.
            canvas.drawArc(oval, -90f, 360f * progress.coerceIn(0, maxProgress) / maxProgress, false, bar)
        }
    }
}
