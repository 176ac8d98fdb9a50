/*
 * Shows a course's chapters as sticky, foldable headers with lesson rows that the user taps to
 * pick lessons for download. Tapping a row flips its checkbox and adds the lesson to
 * selectDownloadSections or removes it, while the lesson's selectDownloadFlag keeps the choice
 * across rebinds. A lesson that already has a download record is shown as cached, checked and
 * locked, unless its Aria entity is in the cancel state. notifySelectCourse and
 * refreshCurrentDownloadCourse walk every section and item, attach new download data to matching
 * lessons and redraw those rows.
 */
package com.raltavex.edu.ui.download.select

import android.view.LayoutInflater
import android.view.ViewGroup

import com.arialyy.aria.core.download.DownloadEntity
import com.arialyy.aria.core.inf.IEntity
import com.arialyy.aria.core.task.DownloadTask
import com.qmuiteam.qmui.widget.section.QMUIDefaultStickySectionAdapter
import com.qmuiteam.qmui.widget.section.QMUISection
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter
import com.raltavex.edu.data.db.videodownload.VideoDownloadEntity
import com.raltavex.edu.data.model.coursedetail.Lesson
import com.raltavex.edu.databinding.DownloadSelectListHeaderBinding
import com.raltavex.edu.databinding.DownloadSelectListSectionBinding
import com.raltavex.edu.ui.coursedetail.sectionlist.SectionHeader
import com.raltavex.edu.ui.coursedetail.sectionlist.SectionItem

class DownloadSelectSectionAdapter :
    QMUIDefaultStickySectionAdapter<SectionHeader, SectionItem>() {

    //选择下载的list
    var selectDownloadSections: MutableList<Lesson> = mutableListOf()
    /**
     * Adapter positions captured at bind time, added and removed in step with
     * selectDownloadSections; removal drops the first equal value.
     */
    private val selectDownloadSectionsPosition = mutableListOf<Int>()

    inner class SectionHeaderHolder(val viewBinding: DownloadSelectListHeaderBinding) :
        QMUIStickySectionAdapter.ViewHolder(viewBinding.root)

    inner class SectionItemHolder(
        val viewBinding: DownloadSelectListSectionBinding
    ) : QMUIStickySectionAdapter.ViewHolder(viewBinding.root)

    override fun onCreateSectionItemViewHolder(parent: ViewGroup): QMUIStickySectionAdapter.ViewHolder {
        return SectionItemHolder(
            DownloadSelectListSectionBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onCreateSectionHeaderViewHolder(parent: ViewGroup): QMUIStickySectionAdapter.ViewHolder {
        return SectionHeaderHolder(
            DownloadSelectListHeaderBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindSectionHeader(
        holder: QMUIStickySectionAdapter.ViewHolder,
        position: Int,
        section: QMUISection<SectionHeader, SectionItem>
    ) {
        super.onBindSectionHeader(
            holder, position,
            section
        )
        val header: SectionHeader = section.header
        (holder as SectionHeaderHolder).viewBinding.tvHeaderTitle.text = header.chapter.title
        holder.viewBinding.llSectionHeader.setOnClickListener {
            // A normal header reads bindingAdapterPosition at click time, so folding that shifted
            // rows since binding still hits the right header; the sticky copy falls back to the
            // bind-time position.
            toggleFold(
                if (!holder.isForStickyHeader) holder.bindingAdapterPosition else position, true
            )
        }
    }

    override fun onBindSectionItem(
        holder: QMUIStickySectionAdapter.ViewHolder,
        position: Int,
        section: QMUISection<SectionHeader, SectionItem>,
        itemIndex: Int
    ) {
        super.onBindSectionItem(holder, position, section, itemIndex)
        val sectionItem = section.getItemAt(itemIndex)
        val lesson = sectionItem.lesson

        (holder as SectionItemHolder).viewBinding.run {
            tvSectionTitle.text = lesson.title

            // The checkbox can't take taps itself, so every change goes through the row listener,
            // which keeps the flag and the list in step.
            checkbox.isClickable = false

            // The listener is replaced on each bind and captures this bind's lesson and position.
            llSectionItem.setOnClickListener {
                checkbox.isChecked = !checkbox.isChecked

                if (checkbox.isChecked) {
                    lesson.selectDownloadFlag = true
                    selectDownloadSections.add(lesson)
                    selectDownloadSectionsPosition.add(position)
                } else {
                    lesson.selectDownloadFlag = false
                    selectDownloadSections.remove(lesson)
                    selectDownloadSectionsPosition.remove(position)
                }
            }

            // 没有下载记录或下载状态为7时可选择下载
            val downloadEntity: DownloadEntity? = lesson.videoDownloadEntity?.downloadEntity
            // No record makes the row selectable, and so does a record whose entity state is
            // STATE_CANCEL; a record with a null downloadEntity or any other state takes the
            // cached branch.
            if (lesson.videoDownloadEntity == null || (downloadEntity != null && downloadEntity.state == IEntity.STATE_CANCEL)) {
                tvHasCache.text = ""
                checkbox.isEnabled = true

                llSectionItem.isEnabled = true
                // Holders are recycled, so the tick is restored from the lesson's flag rather than
                // left from the previous row.
                checkbox.isChecked = lesson.selectDownloadFlag
            } else {
                tvHasCache.text = "已在缓存中"
                // A disabled row doesn't fire its click listener, so a cached lesson can't be
                // added to the selection.
                llSectionItem.isEnabled = false

                checkbox.isEnabled = false
                // Checked only to show it is cached; neither the flag nor the selection list
                // changes.
                checkbox.isChecked = true
            }
        }
    }

    // 根据Aria回调的DownloadTask,找到对应的课程
    fun notifySelectCourse(task: DownloadTask) {
        // Finds lessons whose stored videoPath equals the task's filePath, gives each the task's
        // current entity and redraws it; the loop doesn't stop at the first match.
        val sCount = sectionCount
        for (s in 0 until sCount) {
            // Skips any section index for which no section is returned.
            val section = getSectionDirectly(s) ?: continue
            val itemCount = section.itemCount
            for (i in 0 until itemCount) {
                val item: SectionItem? = section.getItemAt(i)

                val videoPath = item?.lesson?.videoDownloadEntity?.videoPath
                if (videoPath == task.filePath) {
                    // 查找到对应的课程,刷新adapter
                    val videoDownloadEntity = item?.lesson?.videoDownloadEntity
                    videoDownloadEntity?.downloadEntity = task.downloadEntity
                    // findPosition turns the section and item index into the adapter position that
                    // notifyItemChanged needs.
                    notifyItemChanged(findPosition(s, i, true))
                }
            }
        }
    }

    /**
     * Matches by videoId instead of path and swaps in the whole VideoDownloadEntity, so the next
     * bind re-evaluates whether the row is cached or selectable.
     */
    fun refreshCurrentDownloadCourse(entity: VideoDownloadEntity) {
        val sCount = sectionCount
        for (s in 0 until sCount) {
            val section = getSectionDirectly(s) ?: continue
            val itemCount = section.itemCount
            for (i in 0 until itemCount) {
                val item: SectionItem? = section.getItemAt(i)
                val videoId = item?.lesson?.videoId
                if (videoId == entity.videoId) {
                    // 查找到对应的课程,刷新adapter
                    item!!.lesson.videoDownloadEntity = entity
                    notifyItemChanged(findPosition(s, i, true))
                }
            }
        }
    }

}
