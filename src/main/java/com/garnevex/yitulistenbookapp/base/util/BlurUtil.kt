package com.garnevex.yitulistenbookapp.base.util

import android.graphics.Bitmap

/**
 * Blurs a picture for a background: it is scaled down so its longer side is at most maxSide
 * pixels, then box-blurred with the given radius (rows, then columns). A null picture gives null.
 */
object BlurUtil {
    fun doBlur(source: Bitmap?, radius: Int, maxSide: Int): Bitmap? {
        if (source == null || radius < 1) return source
        val scale = minOf(1f, maxSide.toFloat() / maxOf(source.width, source.height))
        val w = maxOf(1, (source.width * scale).toInt())
        val h = maxOf(1, (source.height * scale).toInt())
        val bitmap = Bitmap.createScaledBitmap(source, w, h, true).copy(Bitmap.Config.ARGB_8888, true)
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        blur(pixels, w, h, radius, 1, w)
        blur(pixels, h, w, radius, w, 1)
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
        return bitmap
    }

    /** Averages each of `lines` lines of `length` pixels (step apart; lines lineStep apart). */
    private fun blur(p: IntArray, length: Int, lines: Int, r: Int, step: Int, lineStep: Int) {
        val line = IntArray(length)
        for (l in 0 until lines) {
            for (i in 0 until length) line[i] = p[l * lineStep + i * step]
            for (i in 0 until length) {
                var a = 0; var red = 0; var g = 0; var b = 0
                val from = maxOf(0, i - r); val to = minOf(length - 1, i + r)
                for (j in from..to) {
                    val c = line[j]
                    a += c ushr 24; red += (c shr 16) and 0xff; g += (c shr 8) and 0xff; b += c and 0xff
                }
                val n = to - from + 1
                p[l * lineStep + i * step] = ((a / n) shl 24) or ((red / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
        }
    }
}
