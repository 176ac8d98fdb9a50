/*
 * Maps operation strings such as "webview" to OperationType values through a lookup table that the
 * companion fills once from every constant's operationStr.
 */
package com.raltavex.edu.data.enumtype

enum class OperationType(val operationStr: String) {
    DEFAULT("default"),
    BOOK("book"),
    COURSE("course"),
    ORDER("order"),
    CHANNEL("channel"),
    WEB_VIEW("webview"),
    SYSTEM_WEB_VIEW("system_web_view"),
    EXPRESS("express"),
    SECTION("section"),
    UN_KNOW("un_know");

    companion object {
        private val operationTypeMap = mutableMapOf<String, OperationType>()

        init {
            values().forEach {
                operationTypeMap[it.operationStr] = it
            }
        }

        /**
         * A null or unmatched string, e.g. "video", falls back to UN_KNOW instead of throwing as
         * valueOf would.
         */
        fun format(operationStr: String?): OperationType {
            return operationTypeMap[operationStr] ?: OperationType.UN_KNOW
        }
    }
}
