/*
 * Binds a course's chapters and lessons into a sticky-header list whose chapters fold and unfold.
 * Each chapter header toggles its fold state when tapped. Each lesson row shows its order, title,
 * duration, play or lock icon, last-played and updated-today tags, and a local-download tag. A
 * lesson tap checks login first, then whether the course is bought or the lesson is free, and only
 * then opens the player. Two suspend refresh methods scan every section on the IO dispatcher,
 * change a matching lesson's download data in place, and switch to Main to redraw that row.
 */
package com.raltavex.edu.ui.coursedetail.sectionlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.arialyy.aria.core.task.DownloadTask
import com.blankj.utilcode.util.ToastUtils
import com.qmuiteam.qmui.widget.section.QMUIDefaultStickySectionAdapter
import com.qmuiteam.qmui.widget.section.QMUISection
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter
import com.raltavex.edu.R
import com.raltavex.edu.base.toTimeStr
import com.raltavex.edu.data.db.videodownload.VideoDownloadEntity
import com.raltavex.edu.data.model.coursedetail.CourseDetailEntity
import com.raltavex.edu.databinding.CourseDetailItemCourseHeaderBinding
import com.raltavex.edu.databinding.CourseDetailItemCourseItemBinding
import com.raltavex.edu.mmkv.LoginInfoMMKV
import com.raltavex.edu.ui.coursedetail.videoplay.VideoPlayActivity
import com.raltavex.edu.ui.login.LoginActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * courseDetailEntity is a var read at each bind and each click, so its lastRecord and isBought
 * decide what rows show and whether a tap plays; replacing it only shows on rows bound afterwards.
 */
class CourseListSectionAdapter(var courseDetailEntity: CourseDetailEntity) :
    QMUIDefaultStickySectionAdapter<SectionHeader, SectionItem>() {


    inner class SectionHeaderViewHolder(val viewBinding: CourseDetailItemCourseHeaderBinding) :
        QMUIStickySectionAdapter.ViewHolder(viewBinding.root)

    inner class SectionItemViewHolder(val viewBinding: CourseDetailItemCourseItemBinding) :
        QMUIStickySectionAdapter.ViewHolder(viewBinding.root)

    override fun onCreateSectionHeaderViewHolder(viewGroup: ViewGroup): ViewHolder {
        val viewBinding = CourseDetailItemCourseHeaderBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false
        )
        return SectionHeaderViewHolder(viewBinding)
    }

    override fun onCreateSectionItemViewHolder(viewGroup: ViewGroup): ViewHolder {
        val viewBinding =
            CourseDetailItemCourseItemBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
        return SectionItemViewHolder(viewBinding)
    }

    override fun onBindSectionHeader(
        holder: ViewHolder,
        position: Int,
        section: QMUISection<SectionHeader, SectionItem>
    ) {
        super.onBindSectionHeader(holder, position, section)
        val sectionHeaderViewHolder = holder as SectionHeaderViewHolder

        val sectionHeader: SectionHeader = section.header
        sectionHeaderViewHolder.viewBinding.tvHeaderTitle.text = sectionHeader.chapter.title
        // The divider under a chapter header is hidden while the chapter is folded and fully
        // opaque while it is expanded.
        sectionHeaderViewHolder.viewBinding.viewDecorateLine.alpha = if (section.isFold) {
            0.0f
        } else {
            1.0f
        }
        sectionHeaderViewHolder.viewBinding.flHeaderTitle.setOnClickListener {
            // For the sticky copy of a header, the position passed to this bind is used. An
            // in-list header instead reads bindingAdapterPosition at click time, so rows shifted
            // by folding since the bind do not give a stale index.
            val pos =
                if (holder.isForStickyHeader) {
                    position
                } else {
                    holder.bindingAdapterPosition
                }
            toggleFold(pos, true)
        }
    }

    override fun onBindSectionItem(
        holder: ViewHolder,
        position: Int,
        section: QMUISection<SectionHeader, SectionItem>,
        itemIndex: Int
    ) {
        super.onBindSectionItem(holder, position, section, itemIndex)
        val itemViewHolder = holder as SectionItemViewHolder
        val sectionItem: SectionItem = section.getItemAt(itemIndex)
        itemViewHolder.viewBinding.tvItemTitle.text =
            sectionItem.lesson.title

        //上次播放
        courseDetailEntity.lastRecord?.let {
            // The last-played lesson is matched by videoId; its endNode is turned into a Long and
            // formatted by toTimeStr, then appended to the title.
            if (it.videoId == sectionItem.lesson.video.videoId) {
                itemViewHolder.viewBinding.tvItemTitle.text =
                    sectionItem.lesson.title + "（上次播放到 ${it.endNode.toLong().toTimeStr()}）"
                itemViewHolder.viewBinding.tvLastLeanTag.visibility = View.VISIBLE
            } else {
                itemViewHolder.viewBinding.tvLastLeanTag.visibility = View.GONE
            }
        }

        //今日更新
        itemViewHolder.viewBinding.tvHasUpdate.let {
            val lastRecord = courseDetailEntity.lastRecord
            // The updated-today tag shows only when the lesson is not also the last-played one.
            // With no lastRecord, the null videoId never equals the lesson's, so isTodayUpdate
            // alone decides.
            if (sectionItem.lesson.video.isTodayUpdate &&
                lastRecord?.videoId != sectionItem.lesson.video.videoId
            ) {
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }

        // itemIndex is zero-based within its own chapter, so numbering restarts in each chapter:
        // itemIndex 0 shows 第1讲.
        itemViewHolder.viewBinding.tvLessonOrder.text = "第${itemIndex + 1}讲"
        // The played part is the fixed text 00:00, followed by the video's formatted duration.
        val videoDuration = "00:00/" + sectionItem.lesson.video.durationStr()
        itemViewHolder.viewBinding.tvVideoDuration.text = videoDuration

        // Same rule as the click check below: a free lesson or a bought course gets the play icon;
        // anything else gets the lock.
        val canPlayRes = if (sectionItem.lesson.isFree.or(courseDetailEntity.isBought)) {
            R.drawable.ic_course_section_list_player
        } else {
            R.drawable.ic_course_lock
        }
        itemViewHolder.viewBinding.imgCanPlayState.setImageResource(canPlayRes)

        val videoDownloadEntity = sectionItem.lesson.videoDownloadEntity
        // The comparison with true treats a missing download entity, or one with a null completion
        // flag, as not local.
        val isLocalFileVideo = videoDownloadEntity?.downloadEntity?.isComplete == true
        if (isLocalFileVideo) {
            itemViewHolder.viewBinding.tvIsLocal.visibility = View.VISIBLE
            itemViewHolder.viewBinding.tvIsLocal.text = "本地"
        } else {
            itemViewHolder.viewBinding.tvIsLocal.visibility = View.GONE
        }

        itemViewHolder.viewBinding.llCourseItem.setOnClickListener {
            // Login is checked before purchase, so a logged-out user goes to login even for a free
            // lesson.
            if (!LoginInfoMMKV.isLogin()) {
                LoginActivity.start(it.context)
                return@setOnClickListener
            }

            if (!courseDetailEntity.isBought.or(sectionItem.lesson.isFree)) {
                ToastUtils.showLong("付费课程,请您购买课程后继续操作")
                return@setOnClickListener
            }

            VideoPlayActivity.start(it.context, courseDetailEntity, sectionItem.lesson)
        }

        val lessonOrder = itemIndex + 1
        // Only a chapter's last row hides its divider: in a 5-lesson chapter, itemIndex 4 gives
        // lessonOrder 5, which equals itemCount.
        if (section.itemCount == lessonOrder) {
            itemViewHolder.viewBinding.viewDecorateLine.visibility = View.GONE
        } else {
            itemViewHolder.viewBinding.viewDecorateLine.visibility = View.VISIBLE
        }
    }

    /**
     * Every lesson whose stored videoPath equals the task's filePath gets the task's
     * downloadEntity, not only the first match. Each change is made on the IO thread, then its row
     * is redrawn on Main through the position findPosition returns.
     */
    suspend fun refreshDownloadCourse(entity: DownloadTask) = withContext(Dispatchers.IO) {
        for (sectionIndex in 0 until this@CourseListSectionAdapter.sectionCount) {
            val sectionAt =
                this@CourseListSectionAdapter.getSectionDirectly(sectionIndex) ?: continue
            for (itemIndex in 0 until sectionAt.itemCount) {
                val sectionItem = sectionAt.getItemAt(itemIndex)
                if (sectionItem?.lesson?.videoDownloadEntity?.videoPath == entity.filePath) {
                    sectionItem?.lesson?.videoDownloadEntity?.downloadEntity =
                        entity.downloadEntity
                    withContext(Dispatchers.Main) {
                        notifyItemChanged(findPosition(sectionIndex, itemIndex, true))
                    }
                }
            }
        }
    }


    /**
     * Lessons are matched by lesson.videoId, and the whole VideoDownloadEntity is replaced. Each
     * matching row is notified separately on Main.
     */
    suspend fun refreshCurrentDownloadCourse(entity: VideoDownloadEntity) =
        withContext(Dispatchers.IO) {
            for (sectionIndex in 0 until this@CourseListSectionAdapter.sectionCount) {
                val sectionAt =
                    this@CourseListSectionAdapter.getSectionDirectly(sectionIndex) ?: continue
                for (itemIndex in 0 until sectionAt.itemCount) {
                    val sectionItem = sectionAt.getItemAt(itemIndex)
                    if (sectionItem?.lesson?.videoId == entity.videoId) {
                        sectionItem.lesson.videoDownloadEntity = entity
                        withContext(Dispatchers.Main) {
                            notifyItemChanged(findPosition(sectionIndex, itemIndex, true))
                        }
                    }
                }
            }
        }

    //滚动到上次观看的部分
    fun scrollToLastRecord() {
        // With no last record, the first chapter's fold state is toggled at position 0, and the
        // list scrolls to that chapter's header.
        if (courseDetailEntity.lastRecord == null) {
            val section = getSectionDirectly(0)
            toggleFold(0, true)
            section?.apply {
                scrollToSectionHeader(this, true)
            }
            return
        }
        // The scan follows list order and stops at the first lesson whose video.videoId matches
        // the record. If no lesson matches, nothing scrolls.
        for (sectionIndex in 0 until sectionCount) {
            val sectionAt = getSectionDirectly(sectionIndex) ?: continue
            for (itemIndex in 0 until sectionAt.itemCount) {
                val sectionItem = sectionAt.getItemAt(itemIndex)
                if (sectionItem?.lesson?.video?.videoId == courseDetailEntity.lastRecord?.videoId) {
                    scrollToSectionItem(sectionAt, sectionItem, false)
                    return
                }
            }
        }
    }

}
