/*
 * Shows the draw screen with an animated ten-draw button, and closes its activity when a ShowEvent
 * arrives on the main thread.
 */
package com.calsalix.lib_restart.fragment

import android.view.View

import com.calsalix.lib_restart.R
import com.calsalix.lib_restart.base.RestartBaseFragment

import app.util.completeAnimation

import life.restart.core.RestartManager
import life.restart.core.ShowEvent
import life.restart.core.listener.TenDrawClickListener

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DrawCardFragmentRestart : RestartBaseFragment() {

    @Override
    override fun getLayoutId(): Int {
        return R.layout.fragment_draw_card
    }

    override fun initData() {
        RestartManager.getController().register(this)
    }

    override fun initView() {
        rootView.setBackgroundResource(R.mipmap.restart_window_bg)
        val tv = rootView.findViewById<View>(R.id.tv_bleed_ten)
        tv.completeAnimation()
        // TenDrawClickListener is given this fragment, so the click is handled against it.
        tv.setOnClickListener(TenDrawClickListener(this))

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRestartEvent(event: ShowEvent) {
        finishActivity()
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
