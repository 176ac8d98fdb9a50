/*
 * Wraps a Chapter as a QMUI section header model whose diff identity comes from chapter equality.
 */
package com.raltavex.edu.ui.coursedetail.sectionlist

import com.qmuiteam.qmui.widget.section.QMUISection
import com.raltavex.edu.data.model.coursedetail.Chapter

class SectionHeader(val chapter: Chapter) : QMUISection.Model<SectionHeader> {
    override fun isSameItem(other: SectionHeader?): Boolean = chapter == other?.chapter

    override fun cloneForDiff(): SectionHeader {
        return SectionHeader(chapter)
    }

    /**
     * Because this always returns true, a matching header is never reported as changed.
     */
    override fun isSameContent(other: SectionHeader?): Boolean {
//        只要是同一个 chapter，就认为 content 也是相同的。
        return true
    }

}
