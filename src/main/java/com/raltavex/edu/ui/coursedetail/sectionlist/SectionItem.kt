/*
 * Wraps a Lesson as a QMUI section item model that diffs match by lesson equality.
 */
package com.raltavex.edu.ui.coursedetail.sectionlist

import com.qmuiteam.qmui.widget.section.QMUISection
import com.raltavex.edu.data.model.coursedetail.Lesson

class SectionItem(val lesson: Lesson) : QMUISection.Model<SectionItem> {
    override fun isSameItem(other: SectionItem?): Boolean = lesson == other?.lesson

    override fun cloneForDiff(): SectionItem {
        return SectionItem(lesson)
    }

    /**
     * Because this always returns true, a matching item is never reported as changed.
     */
    override fun isSameContent(other: SectionItem?): Boolean {
//        只要是同一个 lesson，就认为 content 也是相同的。
        return true
    }
}
