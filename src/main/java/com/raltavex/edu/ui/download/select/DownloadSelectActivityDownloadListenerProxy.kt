/*
 * Forwards Aria cancellation events to the activity; setListener must run first, because
 * onTaskCancel reads the lateinit obj and throws before it is set.
 */
package com.raltavex.edu.ui.download.select

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask

/**
 * Aria下载任务回调代理，按类名与DownloadSelectActivity对应，
 * 把它注解的任务事件（取消）转发给DownloadSelectActivity。
 */
class `DownloadSelectActivity$$DownloadListenerProxy` : AptNormalTaskListener<DownloadTask>() {

    private lateinit var obj: DownloadSelectActivity

    override fun setListener(obj: Any) {
        // A listener that is not a DownloadSelectActivity throws ClassCastException here.
        this.obj = obj as DownloadSelectActivity
    }

    override fun onTaskCancel(task: DownloadTask) {
        obj.taskCancel(task)
    }
}
