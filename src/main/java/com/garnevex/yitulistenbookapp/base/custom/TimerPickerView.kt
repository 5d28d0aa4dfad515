package com.garnevex.yitulistenbookapp.base.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A vertical picker of text values. The selected value is drawn in the middle with its neighbours
 * above and below; a drag of one row height moves the selection by one row and reports the new
 * value to the listener.
 */
class TimerPickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    interface onSelectListener {
        fun onSelect(text: String?)
    }

    private var data: List<String> = emptyList()
    private var selected = 0
    private var listener: onSelectListener? = null
    private var lastY = 0f
    private val rowHeight = 40 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 18 * resources.displayMetrics.scaledDensity
        color = Color.DKGRAY
    }

    fun setOnSelectListener(listener: onSelectListener) {
        this.listener = listener
    }

    /** Shows list with the value at selection in the middle; the listener is not called. */
    fun setData(list: List<String>, selection: Int) {
        data = list
        selected = selection.coerceIn(0, maxOf(list.size - 1, 0))
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> lastY = event.y
            MotionEvent.ACTION_MOVE -> {
                // Dragging up brings the following values into the middle.
                val rows = ((lastY - event.y) / rowHeight).toInt()
                if (rows != 0 && data.isNotEmpty()) {
                    lastY -= rows * rowHeight
                    val next = (selected + rows).coerceIn(0, data.size - 1)
                    if (next != selected) {
                        selected = next
                        invalidate()
                        listener?.onSelect(data[selected])
                    }
                }
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        val baseline = height / 2f - (paint.descent() + paint.ascent()) / 2
        for (i in -2..2) {
            val text = data.getOrNull(selected + i) ?: continue
            paint.alpha = if (i == 0) 255 else 110
            canvas.drawText(text, width / 2f, baseline + i * rowHeight, paint)
        }
    }
}
