/*
 * Holds a question-bank permission that Gson parses from snake_case JSON: the folder it grants, a
 * pivot with the end time, and a validity label derived from type.
 */
package com.raltavex.edu.data.model.question

import com.google.gson.annotations.SerializedName

data class QuestionBankEntity(
        @SerializedName("permission_id")
        val permissionId: String,
        @SerializedName("folder_id")
        val folderId: Int,
        @SerializedName("type")
        val type: Int,
        @SerializedName("folder")
        val folder: Folder,
        @SerializedName("pivot")
        val pivot: Pivot
) {
        /**
         * Computed on every read rather than deserialized: type 0, 1, 2 and 3 give labels for one,
         * three, six and twelve months, and any other value gives a blank label.
         */
        val validityTime: String
                get() = when (type) {
                        0 -> "1个月"
                        1 -> "3个月"
                        2 -> "6个月"
                        3 -> "12个月"
                        else -> ""
                }


        data class Folder(
                @SerializedName("id")
                val id: Int,
                @SerializedName("title")
                val title: String
        )

        data class Pivot(
                @SerializedName("end_time")
                val endTime: String
        )
}
