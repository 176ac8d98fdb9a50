/*
 * Forwards Aria's running and complete callbacks to the DownloadService given through setListener.
 * A callback arriving before setListener, or with a null task, throws.
 */
package com.raltavex.edu.service

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask

class `DownloadService$$DownloadListenerProxy` : AptNormalTaskListener<DownloadTask>() {
    private lateinit var obj: DownloadService //被代理的下载服务

    override fun onTaskComplete(task: DownloadTask?) {
        obj.onTaskComplete(task!!)
    }

    override fun onTaskRunning(task: DownloadTask?) {
        obj.onTaskRunning(task!!)
    }

    override fun setListener(`object`: Any?) {
        obj = `object` as  DownloadService//保存被代理对象
    }
}
