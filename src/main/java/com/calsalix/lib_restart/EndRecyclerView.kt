/*
 * A RecyclerView that reports each finger-up touch to one click listener before normal dispatch,
 * so scrolling and item clicks keep working.
 */
package com.calsalix.lib_restart

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class EndRecyclerView(
    context: Context,
    set: AttributeSet?
) : RecyclerView(context, set) {
    private var listener: View.OnClickListener? = null

    override fun dispatchTouchEvent(e: MotionEvent?): Boolean {
        // 手指抬起时通知监听器
        if (e?.action == MotionEvent.ACTION_UP) {
            // Runs before super for touches anywhere in the list, not only on items.
            listener?.onClick(this)
        }
        return super.dispatchTouchEvent(e)
    }

    fun setListener(listener: View.OnClickListener) {
        // Replaces any earlier listener; only one is kept.
        this.listener = listener
    }
}
