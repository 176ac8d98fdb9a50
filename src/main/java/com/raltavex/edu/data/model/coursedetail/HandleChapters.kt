/*
 * Builds QMUI section data for a course, with one header per chapter and one item per lesson, in
 * input order. Before each item is made, its lesson is linked to a matching stored download
 * record, which gets its Aria entity. The lesson is also stamped with its chapter's id and title,
 * so the input lessons are changed in place.
 */
package com.raltavex.edu.data.model.coursedetail

import android.app.Application
import com.arialyy.aria.core.Aria
import com.qmuiteam.qmui.widget.section.QMUISection
import com.raltavex.edu.data.db.videodownload.DownloadDBManage
import com.raltavex.edu.ui.coursedetail.sectionlist.SectionHeader
import com.raltavex.edu.ui.coursedetail.sectionlist.SectionItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HandleChapters {
    /**
     *
     * 功能描述：QMUI库，所需数据处理
     * @param application Application
     * @param courseId String
     * @param chapter List<Chapter>
     * @param isFold Boolean
     * @return MutableList<QMUISection<SectionHeader, SectionItem>>
     */
    suspend fun handleChaptersForQMUI(
        application: Application,
        courseId: String,
        chapter: List<Chapter>,
        isFold: Boolean = false
    ): MutableList<QMUISection<SectionHeader, SectionItem>> {
        // The download query runs on the caller's dispatcher, before the switch to IO below.
        val downloadVideoEntity = DownloadDBManage.queryDownloadVideos(courseId)
        return withContext(Dispatchers.IO) {
            //使用QMUISection
            val mSections = ArrayList<QMUISection<SectionHeader, SectionItem>>()
            chapter.toMutableList().addAll(chapter)
            for (personChapter in chapter) {
                val sectionHeader =
                    SectionHeader(
                        personChapter
                    )
                val items =
                    ArrayList<SectionItem>()
                sectionHeader.chapter.lessons.forEach { lesson ->
                    downloadVideoEntity.forEach { videoEntity ->
                        if (videoEntity.lessonId == lesson.lessonId) {
                            // Records without a positive task id are skipped, leaving the lesson's
                            // earlier videoDownloadEntity as it was; if several records match, the
                            // last one with a task id wins.
                            if (videoEntity.downloadTaskId > 0) {
                                val entity = Aria.download(application)
                                    .getDownloadEntity(videoEntity.downloadTaskId)
                                videoEntity.downloadEntity = entity

                                lesson.videoDownloadEntity = videoEntity
                            }
                        }
                    }
                    lesson.chapterId = personChapter.chapterId
                    lesson.chapterTitle = personChapter.title
                    val item =
                        SectionItem(
                            lesson
                        )
                    items.add(item)
                }
                // isFold sets every section's starting folded state; the default false leaves all
                // chapters expanded.
                mSections.add(QMUISection(sectionHeader, items, isFold))
            }
            mSections
        }
    }
}
