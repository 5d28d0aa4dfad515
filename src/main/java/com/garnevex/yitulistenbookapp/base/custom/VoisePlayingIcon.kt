/*
 * start() posts a runnable that increments step and redraws every 150 ms while running is true.
 * onDraw turns step into three bar heights. stop() and detaching from the window end the loop.
 */
package com.garnevex.yitulistenbookapp.base.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The "now playing" icon: three bars that rise and fall once start() is called, until stop().
 */
class VoisePlayingIcon @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }
    private var step = 0
    var running = false
        private set
    private val tick = object : Runnable {
        override fun run() {
            step++
            invalidate()
            // The tick reposts itself only while running. stop() clears the flag and also removes
            // a tick that is already queued.
            if (running) postDelayed(this, 150)
        }
    }

    fun start() {
        if (!running) {
            running = true
            // The guard stops a second start() from launching a second, overlapping loop.
            post(tick)
        }
    }

    fun stop() {
        running = false
        removeCallbacks(tick)
    }

    override fun onDetachedFromWindow() {
        // Stopping on detach keeps the tick from reposting itself for a view that is off screen.
        stop()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        // The width is split into five slots, and the bars fill slots 0, 2 and 4, with gaps
        // between them.
        val barWidth = width / 5f
        for (i in 0 until 3) {
            // The bars are offset by two levels. At step 0 the levels are 0, 2 and 4, giving
            // heights of 1/6, 3/6 and 5/6 of the view.
            val level = (step + i * 2) % 6
            val top = height * (1 - (level + 1) / 6f)
            val left = barWidth * (i * 2)
            canvas.drawRect(left, top, left + barWidth, height.toFloat(), paint)
        }
    }
}
