/*
 * Shows one course's downloaded lessons as a RecyclerView list, drawing each row's status icon,
 * size, progress, speed and message from the row's Aria DownloadEntity. Download callbacks arrive
 * through updateState and setProgress, which look up the row's position in positionsData by URL
 * and refresh only that row. Cancellations and delete remove rows, then rebuild positionsData from
 * the new list. positionsData has to match positions in data, or updates land on the wrong row or
 * are dropped. Edit mode swaps each row's play icon for a checkbox, and the checkbox keeps
 * deleteFlag and selectEntity in step; tapping a row's icon, startAll and stopAll pause or resume
 * Aria tasks.
 */
package com.raltavex.edu.ui.download.sections

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadEntity
import com.arialyy.aria.core.inf.IEntity
import com.blankj.utilcode.util.ConvertUtils
import com.raltavex.edu.R
import com.raltavex.edu.base.BaseRecyclerViewAdapter
import com.raltavex.edu.data.db.videodownload.DownloadDBManage
import com.raltavex.edu.data.db.videodownload.VideoDownloadEntity
import com.raltavex.edu.databinding.DownloadSectionsListItemBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DownloadSectionsListAdapter(val context: Context) : BaseRecyclerViewAdapter<VideoDownloadEntity, DownloadSectionsListAdapter.Holder>() {

    /**
     * Read on every bind. Change it through checkEditMode or checkShowMode so that every row is
     * redrawn.
     */
    var isEdit = false
    /**
     * Rows ticked for deletion. The checkbox listener adds or removes a row together with setting
     * its deleteFlag.
     */
    var selectEntity:MutableList<VideoDownloadEntity>

    /** 用于存放下载链接与position的位置，key是url，value是position */
    var positionsData: MutableMap<String, Int> = mutableMapOf()

    init {
        selectEntity = mutableListOf()
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): Holder {
        val binding = DownloadSectionsListItemBinding.inflate(inflater, parent, false)
        return Holder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(data: VideoDownloadEntity, holder: Holder, position: Int) {
        if(isEdit){
            holder.viewBinding.imgPlayIcon.visibility = View.GONE
            holder.viewBinding.checkbox.visibility = View.VISIBLE
        }else{
            holder.viewBinding.imgPlayIcon.visibility = View.VISIBLE
            holder.viewBinding.checkbox.visibility = View.GONE
        }
        // Restoring the tick from deleteFlag lets a recycled view show this row's own selection,
        // not the one from the row it showed before.
        holder.viewBinding.checkbox.isChecked = data.deleteFlag
        holder.viewBinding.checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked){
                data.deleteFlag = true
                selectEntity.add(data)
            }else{
                data.deleteFlag = false
                selectEntity.remove(data)
            }
        }
        handlerProgress(holder.viewBinding, data)

    }


    private fun handlerProgress(
        viewBinding: DownloadSectionsListItemBinding,
        entity: VideoDownloadEntity
    ) {
        // When the row has no downloadEntity, nothing below runs, not even the title, so the view
        // keeps whatever it last displayed.
        entity.downloadEntity?.let {
            // The icon shows the action a tap will take. A running task shows pause, the three
            // waiting states share the wait icon, and any other state, such as stopped, shows
            // resume.
            when(it.state){
                IEntity.STATE_FAIL->{
                    viewBinding.imgCtrl.setImageResource(R.drawable.download_status_error)
                }
                IEntity.STATE_COMPLETE->{
                    viewBinding.imgCtrl.setImageResource(R.drawable.download_state_complete)
                }
                IEntity.STATE_PRE->{
                    viewBinding.imgCtrl.setImageResource(R.drawable.download_status_wait)
                }
                IEntity.STATE_POST_PRE->{
                    viewBinding.imgCtrl.setImageResource(R.drawable.download_status_wait)
                }
                IEntity.STATE_RUNNING->{
                    viewBinding.imgCtrl.setImageResource(R.drawable.download_status_pause)
                }
                IEntity.STATE_WAIT->{
                    viewBinding.imgCtrl.setImageResource(R.drawable.download_status_wait)
                }
                else->{
                    viewBinding.imgCtrl.setImageResource(R.drawable.download_status_resume)
                }
            }
            viewBinding.tvTitle.text = entity.lessonTitle
            // A finished task shows only its total size; otherwise the text reads "current/total".
            viewBinding.tvCurrSize.text = if (it.isComplete) {
                ConvertUtils.byte2FitMemorySize(it.fileSize)
            } else {
                "${ConvertUtils.byte2FitMemorySize(it.currentProgress)}" + "/" + ConvertUtils.byte2FitMemorySize(it.fileSize)
            }
            // The percent is computed in Long before toInt, multiplying first: 512 of 2048 bytes
            // gives 51200 / 2048 = 25, where dividing first would give 0. A zero file size is
            // caught to avoid dividing by zero.
            viewBinding.progressBar.progress = if (it.fileSize == 0L)
                0
            else (it.currentProgress * 100 / it.fileSize).toInt()
            // The listener acts on the state held when the row was bound. Taps in STATE_WAIT or
            // STATE_COMPLETE do nothing.
            viewBinding.imgCtrl.setOnClickListener { view ->
                when (it.state) {
                    IEntity.STATE_OTHER, IEntity.STATE_FAIL, IEntity.STATE_STOP -> {
                        resume(it)
                    }
                    IEntity.STATE_RUNNING, IEntity.STATE_PRE, IEntity.STATE_POST_PRE -> {
                        pause(it)
                    }
                }
            }
            viewBinding.tvNetSpeed.text = it.convertSpeed
            viewBinding.tvTipMsg.text = entity.errorMessage
        }
    }

    fun delete(entity: VideoDownloadEntity) {
        entity.downloadEntity?.let {
            // The database delete runs on a launched coroutine that is not awaited, so the list
            // below changes before the row is removed from storage.
            CoroutineScope(Dispatchers.Main).launch {
                DownloadDBManage.deleteDownloadVideo(entity)
            }
            // A new list is assigned instead of editing the current one in place.
            data = data.toMutableList().apply {
                remove(entity)
            }
            // The rows after it shift up, so positionsData is rebuilt as in updateState.
            positionsData.clear()
            data.forEachIndexed { index, item -> item.downloadEntity?.url?.let { url -> positionsData[url] = index } }
            notifyDataSetChanged()
        }
    }

    private fun pause(entity: DownloadEntity) {
        // The state is read again from Aria by task id, because the bound entity may be out of
        // date, so a task that has already completed is left alone.
        if (Aria.download(context).load(entity.id).entity.state != IEntity.STATE_COMPLETE) {
            Aria.download(context).load(entity.id).ignoreCheckPermissions().stop()
        }
    }

    private fun resume(entity: DownloadEntity) {
        if (Aria.download(context).load(entity.id).entity.state != IEntity.STATE_COMPLETE) {
            Aria.download(context).load(entity.id).ignoreCheckPermissions().resume()
        }
    }

    private fun start(entity: DownloadEntity) {
        val state =
            Aria.download(context).load(entity.id).entity.state
        if (state != IEntity.STATE_COMPLETE) {
            // The state check uses the task id, but the new task is created from the URL.
            Aria.download(context).load(entity.url).ignoreCheckPermissions()
                .ignoreFilePathOccupy().create()
        }
    }

    /**
     * Applies a download callback. A cancelled task removes its rows; any other state replaces the
     * row's entity and error text.
     */
    fun updateState(entity: DownloadEntity?, errorMessage: String = "") {
        entity?.let {
            if (it.state == IEntity.STATE_CANCEL) {
                val list = data.toMutableList()
                val iterator = list.listIterator()
                while (iterator.hasNext()) {
                    val entity = iterator.next()
                    // Rows are matched by their saved video path against the task's file path, not
                    // by URL.
                    if (entity.videoPath == it.filePath) {
                        iterator.remove()
                    }
                }
                // Every later row shifts up after a removal, so positionsData is rebuilt from
                // scratch.
                positionsData.clear()
                for (index in 0..list.size - 1) {
                    val url = list[index].downloadEntity?.url
                    url?.apply {
                        positionsData[this] = index
                    }
                }
                data = list
                notifyDataSetChanged()
            } else {
                val itemIndex = indexItem(it.url)

                // The size check skips map entries that point past the end of the list.
                if (itemIndex != -1 && itemIndex < data.size) {
                    data[itemIndex].errorMessage = errorMessage
                    data[itemIndex].downloadEntity = entity

                    notifyItemChanged(itemIndex)
                }
            }
        }
    }

    /**
     * 进度更新
     */
    fun setProgress(entity: DownloadEntity?) {
        entity?.let {
            // Progress is keyed by the entity's key, while updateState looks rows up by url; the
            // two must agree for both to find the row.
            val url = it.key
            val index = indexItem(url)
            if (index != -1 && index < data.size) {
                data[index].downloadEntity = it
                notifyItemChanged(index,data[index])
            }
        }

    }

    /**
     * 根据下载链接，在[positionsData]找到对应的item所在的位置
     */
    private fun indexItem(url: String): Int {
        // Returns -1 when the URL has no row.
        var index = -1
        for (item in positionsData.keys) {
            if (url==item) {
                index = positionsData[item] ?: -1
                break
            }
        }
        return index
    }


    fun startAll() {
        // Rows with no task are skipped; resume itself leaves completed tasks alone.
        for (item in data) {
            val entity = item.downloadEntity ?: continue
            resume(entity)
        }
    }

    fun stopAll() {
        for (item in data) {
            val entity = item.downloadEntity ?: continue
            pause(entity)
        }
    }

    class Holder(val viewBinding: DownloadSectionsListItemBinding) : RecyclerView.ViewHolder(viewBinding.root)

    /**
     * A full rebind is needed because every row switches between the icon and the checkbox.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun checkEditMode(){
        isEdit = true
        notifyDataSetChanged()
    }
    @SuppressLint("NotifyDataSetChanged")
    fun checkShowMode(){
        isEdit = false
        notifyDataSetChanged()
    }
}
