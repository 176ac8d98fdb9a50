/*
 * Turns section type strings into SectionType values through a map keyed by each constant's
 * sectionTypeStr, filled once when the companion initializes.
 */
package com.raltavex.edu.data.enumtype

enum class SectionType(val sectionTypeStr: String) {
    BANNER("banner"),
    COURSE_LIST("course_list"),
    HOT("hot"),
    IMAGE_LIST("image_list"),
    BOOK_LIST("book_list"),
    UN_KNOW("un_know");

    companion object {
        private val sectionTypeMap = mutableMapOf<String, SectionType>()

        init {
            values().forEach {
                sectionTypeMap[it.sectionTypeStr] = it
            }
        }

        /**
         * Unmatched strings such as "video" yield UN_KNOW; unlike OperationType.format, this one
         * does not accept null.
         */
        fun valueOfFromString(sectionTypeStr: String): SectionType {
            return sectionTypeMap[sectionTypeStr] ?: SectionType.UN_KNOW
        }
    }
}
