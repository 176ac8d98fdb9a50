/*
 * Runs a once-per-second countdown on a single-thread scheduled executor and hands each tick's
 * remaining-time text, then a finish signal, to the main thread through a Handler. The string
 * overload turns an end time into a millisecond duration and passes it to the duration overload.
 * The helper observes the given lifecycle, so ON_DESTROY shuts the executor down, and reaching
 * zero shuts it down too.
 */
package com.raltavex.edu.helper

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.TimeUtils
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * 倒计时工具类
 * */
class TimeDownHelper : LifecycleObserver {

    private var scheduled: ScheduledExecutorService = Executors.newScheduledThreadPool(1)

    private val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * @param lifecycle 生命周期
     * @param endTime 结束时间 "2022-02-22 22:22:22"
     * @param onChange 每秒回调的剩余时间文本
     * @param onFinish 结束时的回调
     */
    fun start(
        lifecycle: Lifecycle,
        endTime: String,
        onChange: (second: String) -> Unit,
        onFinish: () -> Unit = {}
    ) {
        val startTime = TimeUtils.getNowMills()
        val endMillis = TimeUtils.string2Millis(endTime)
        // An end time already in the past gives a negative duration, so the first tick finishes at
        // once.
        val duration = endMillis - startTime
        start(lifecycle, duration, onChange, onFinish)
    }

    /**
     * @param lifecycle
     * @param duration  持续的时间 单位 毫秒
     * @param onChange  每秒回调的剩余时间文本
     * @param onFinish  结束时的回调
     * */
    fun start(
        lifecycle: Lifecycle,
        duration: Long,
        onChange: (second: String) -> Unit,
        onFinish: () -> Unit = {}
    ) {
        lifecycle.addObserver(this)
        // A finished countdown shut its executor down; a new start gets a new one.
        if (scheduled.isShutdown) {
            scheduled = Executors.newScheduledThreadPool(1)
        }
        // Local copy lowered by 1000 per tick: 2500 shows 2500, 1500 and 500 ms, then finishes on
        // the fourth tick.
        var temp = duration
        scheduled.scheduleAtFixedRate({
            if (temp <= 0) {
                // Shutdown comes first so no further tick runs, then onFinish is posted to the
                // main thread.
                shutdownTimeDown()
                handler.post { onFinish.invoke() }
            } else {
                // Formatted on the executor thread; only the finished text crosses to the main
                // thread.
                val time = ConvertUtils.millis2FitTimeSpan(temp, 4)
                handler.post { onChange(time) }
                temp -= 1000
            }
        }, 0, 1000, TimeUnit.MILLISECONDS)
    }

    /**
     * 停止定时任务
     * */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun shutdownTimeDown() {
        scheduled?.shutdown()
    }

}
