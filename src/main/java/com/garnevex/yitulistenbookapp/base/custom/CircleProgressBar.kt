package com.garnevex.yitulistenbookapp.base.custom

import android.content.Context
import android.util.AttributeSet

/**
 * The ring around the round cover image of progress_image_view_layout.
 */
class CircleProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CircleProgressView(context, attrs)
