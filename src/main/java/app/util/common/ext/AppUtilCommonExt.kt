@file:JvmName("AppUtilCommonExt")

package app.util.common.ext

import android.view.View
import app.util.AppUtilKt

/**
 * AppUtilKt's helpers under the package the game's screens import them from.
 */
fun toInt(value: Any?): Int = AppUtilKt.toInt(value)

fun completeAnimation(view: View) = AppUtilKt.completeAnimation(view)

fun cancelAnimation(view: View) = AppUtilKt.cancelAnimation(view)
