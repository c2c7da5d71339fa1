/*
 * Holds an in-memory restart counter, a retry count kept in MMKV, and a static app context that
 * must be set before use.
 */
package com.calsalix.lib_restart

import android.annotation.SuppressLint
import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.tencent.mmkv.MMKV

class LifeViewModel : ViewModel() {
    val mmkv = MMKV.defaultMMKV()!!
    val restartCount: MutableLiveData<Int> = MutableLiveData(0)

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var appContext: Context
    }

    /**
     * Backed directly by MMKV, so it outlives this ViewModel; it reads 0 until first set.
     */
    var retryCount: Int
        get() = mmkv.decodeInt("RETRY_COUNT", 0)
        set(value) {
            mmkv.encode("RETRY_COUNT", value)
        }
}
