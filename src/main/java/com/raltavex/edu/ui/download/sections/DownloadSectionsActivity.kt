/*
 * Lists the sections of one course that are downloading or downloaded, and relays Aria download
 * task events to the list adapter. init registers the activity with Aria and sets up the
 * RecyclerView. Each onResume asks the view model for the course's sections. The observer then
 * hands the list to the adapter, along with a map from download url to row position. The toolbar's
 * end label and the delete button switch the list between showing and editing, and edit mode lets
 * selected entries be removed after confirmation.
 */
package com.raltavex.edu.ui.download.sections

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadTask
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.raltavex.edu.base.CommonBaseActivity
import com.raltavex.edu.databinding.DownloadSectionsActivityBinding
import com.raltavex.edu.ui.coursedetail.localplay.LocalVideoPlayActivity
import com.raltavex.edu.ui.download.select.DownloadSelectActivity

class DownloadSectionsActivity : CommonBaseActivity<DownloadSectionsViewModel, DownloadSectionsActivityBinding>() {

    companion object {
        private const val EXTRA_COURSE_ID = "course_id"
        private const val EXTRA_COURSE_NAME = "course_name"

        @JvmStatic
        fun start(context: Context, courseId: String, courseName: String) {
            context.startActivity(
                Intent(context, DownloadSectionsActivity::class.java)
                    .putExtra(EXTRA_COURSE_ID, courseId)
                    .putExtra(EXTRA_COURSE_NAME, courseName)
            )
        }
    }

    /**
     * Each task callback is forwarded by the proxy class. Each one passes the task's entity to the
     * adapter, so the adapter must already hold the list from registerObserve for the row to
     * change.
     */
    fun onPre(task: DownloadTask) {
        adapter.updateState(task.entity)
        LogUtils.e("${task.taskName}, ${task.state}")
    }

    fun onWait(task: DownloadTask) {
        adapter.updateState(task.entity)
    }

    fun taskStart(task: DownloadTask) {
        LogUtils.e("${task.taskName}, ${task.state}")
        adapter.updateState(task.entity)
    }

    fun taskResume(task: DownloadTask) {
        LogUtils.e("${task.taskName}, ${task.state}")
        adapter.updateState(task.entity)
    }

    fun taskStop(task: DownloadTask) {
        adapter.updateState(task.entity)
    }

    fun taskCancel(task: DownloadTask) {
        adapter.updateState(task.entity)
    }

    /**
     * Both arguments may be null. The stack trace is printed first, then a null task or entity
     * returns without touching the list. A null exception or message falls back to a fixed error
     * text.
     */
    fun taskFail(task: DownloadTask?, e: Exception?) {
        e?.printStackTrace()

        if (task == null || task.entity == null) return

        val msg = e?.message ?: "出错了"
        LogUtils.e(msg)
        adapter.updateState(task.entity, msg)
    }

    fun taskComplete(task: DownloadTask) {
        //在这里处理任务完成的状态
        adapter.updateState(task.entity)
    }

    /**
     * Progress ticks go to setProgress instead of updateState.
     */
    fun taskRunning(task: DownloadTask) {
        adapter.setProgress(task.entity)
    }

    /**
     * Assigned in init. Any use before that throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: DownloadSectionsListAdapter

    /**
     * A missing extra gives an empty id. courseName stays nullable and goes straight to the
     * toolbar title.
     */
    private val courseId by lazy { intent.getStringExtra(EXTRA_COURSE_ID) ?: "" }
    private val courseName by lazy { intent.getStringExtra(EXTRA_COURSE_NAME) }

    override fun init() {
        //注册Aria下载回调
        Aria.download(this).register()

        viewBinding.rlvSections.layoutManager = LinearLayoutManager(this)
        adapter = DownloadSectionsListAdapter(this)
        viewBinding.rlvSections.adapter = adapter
        viewBinding.rlvSections.itemAnimator = DefaultItemAnimator()
        viewBinding.toolBar.setToolbarTitle(courseName)
    }

    override fun loadScope(): Any {
        return viewBinding.rlvSections
    }

    override fun registerObserve() {
        super.registerObserve()
        viewModel.videoDownload.observe(this, {
            LogUtils.e(it)
            adapter.notifyData(it)

            // Items with no download entity or url are skipped, and a repeated url keeps the last
            // index. For example, urls a, null, b give {a=0, b=2}.
            val positions = mutableMapOf<String, Int>()
            for (index in it.indices) {
                val item = it[index]
                val url = item.downloadEntity?.url
                url?.let { positions[it] = index }
            }
            adapter.positionsData = positions
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list is reloaded each time the screen returns, including
        // after the selection screen.
        viewModel.getSections(courseId)
    }

    override fun bindViewEvent() {
        super.bindViewEvent()

        viewBinding.tvDownloadMore.setOnClickListener {
            DownloadSelectActivity.start(this, courseId)
        }

        // The button text is the only state. The pause label stops all and switches to the start
        // label, and the start label does the reverse. Any other text does nothing.
        viewBinding.tvCtrl.setOnClickListener {
            if (viewBinding.tvCtrl.text == "全部暂停") {
                adapter.stopAll()
                viewBinding.tvCtrl.text = "全部开始"
            } else if (viewBinding.tvCtrl.text == "全部开始") {
                adapter.startAll()
                viewBinding.tvCtrl.text = "全部暂停"
            }
        }

        adapter.setOnItemClickListener { data, _ ->
            if (data.downloadEntity?.isComplete == true && !adapter.isEdit) {
                LocalVideoPlayActivity.start(this, data)
            }
        }

        viewBinding.tvDelete.setOnClickListener {
            // With nothing selected, a toast is shown instead of the dialog.
            if (adapter.selectEntity.isEmpty()) {
                ToastUtils.showShort("请选择删除的课程")
                return@setOnClickListener
            }
            val dialog = MaterialDialog(this)
            dialog.title(text = "删除")
            dialog.message(text = "是否删除所选内容,删除后需重新下载")
            dialog.positiveButton(text = "确定") {
                // Each selected entity is deleted and its deleteFlag reset. The selection is then
                // cleared and edit mode left.
                adapter.selectEntity.forEach {
                    adapter.delete(it)
                    it.deleteFlag = false
                }
                adapter.selectEntity.clear()
                checkMode(false)
            }
            dialog.negativeButton(text = "取消") {
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    override fun endFlClick() {
        super.endFlClick()
        // The current end label tells which mode is active: the cancel label leaves edit mode and
        // the edit label enters it.
        if (toolbar?.getEndText()?.toString() == "取消") {
            checkMode(false)
        } else if (toolbar?.getEndText()?.toString() == "编辑") {
            checkMode(true)
        }
    }

    /**
     * Keeps the adapter mode, toolbar label and delete button visibility in step. The label it
     * sets is what endFlClick reads next time.
     */
    private fun checkMode(isEdit: Boolean) {
        if (isEdit) {
            adapter.checkEditMode()
            toolbar?.setEndText("取消")
            viewBinding.tvDelete.visibility = View.VISIBLE
        } else {
            adapter.checkShowMode()
            toolbar?.setEndText("编辑")
            viewBinding.tvDelete.visibility = View.GONE
        }
    }
}
