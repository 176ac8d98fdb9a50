/*
 * Forwards Aria's completion and cancellation callbacks for download tasks to a
 * CourseListFragment.
 */
package com.raltavex.edu.ui.coursedetail.sectionlist

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask

/**
 * Aria 下载监听代理类，将下载回调转发到 CourseListFragment
 */
class `CourseListFragment$$DownloadListenerProxy` : AptNormalTaskListener<DownloadTask>() {
	private lateinit var obj: CourseListFragment
	override fun onTaskComplete(task: DownloadTask) {
		obj.onComplete(task)
	}

	override fun onTaskCancel(task: DownloadTask) {
		obj.taskCancel(task)
	}

	override fun setListener(obj: Any?) {
		// The listener must be a CourseListFragment. setListener has to run before any callback
		// because obj is lateinit.
		this.obj = obj as CourseListFragment
	}

}
