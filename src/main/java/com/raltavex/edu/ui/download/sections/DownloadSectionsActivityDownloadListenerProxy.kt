/*
 * Forwards each Aria DownloadTask event to the matching DownloadSectionsActivity method. Some are
 * renamed on the way, such as onTaskFail to taskFail and onTaskRunning to taskRunning.
 */
package com.raltavex.edu.ui.download.sections

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask

/**
 * Aria下载任务回调代理，按类名与DownloadSectionsActivity对应，
 * 把各任务事件转发给DownloadSectionsActivity。
 */
class `DownloadSectionsActivity$$DownloadListenerProxy`:AptNormalTaskListener<DownloadTask>() {

    /**
     * Set only by setListener, which must run before any callback. Passing anything other than a
     * DownloadSectionsActivity throws ClassCastException there.
     */
    private lateinit var obj: DownloadSectionsActivity

    override fun setListener(obj: Any) {
        this.obj = obj as DownloadSectionsActivity
    }

    override fun onTaskFail(task: DownloadTask?, e: Exception?) {
        obj.taskFail(task, e);
    }

    override fun onPre(task: DownloadTask) {
        obj.onPre(task);
    }

    override fun onTaskComplete(task: DownloadTask) {
        obj.taskComplete(task);
    }

    override fun onTaskRunning(task: DownloadTask) {
        obj.taskRunning(task);
    }

    override fun onTaskResume(task: DownloadTask) {
        obj.taskResume(task);
    }

    override fun onWait(task: DownloadTask) {
        obj.onWait(task);
    }

    override fun onTaskStart(task: DownloadTask) {
        obj.taskStart(task);
    }

    override fun onTaskCancel(task: DownloadTask) {
        obj.taskCancel(task);
    }

    override fun onTaskStop(task: DownloadTask) {
        obj.taskStop(task);
    }
}
