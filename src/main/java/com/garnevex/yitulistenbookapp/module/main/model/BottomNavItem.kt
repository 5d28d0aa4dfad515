/*
 * Mutable holder pairing an img string and text with a select flag.
 */
package com.garnevex.yitulistenbookapp.module.main.model

data class BottomNavItem(var img: String, var text: String, var select: Boolean)
