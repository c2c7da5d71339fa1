@file:JvmName("AppUtilExt")

package app.util

import android.view.View

/**
 * The Kotlin forms of AppUtilKt's helpers, as the game's screens call them.
 */
fun Any?.toInt(): Int = AppUtilKt.toInt(this)

fun View.completeAnimation() = AppUtilKt.completeAnimation(this)
