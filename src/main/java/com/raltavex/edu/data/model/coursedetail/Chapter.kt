/*
 * Gson-mapped, Java-serializable chapter in a course detail, carrying its id, title and lesson
 * list.
 */
package com.raltavex.edu.data.model.coursedetail

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Chapter(
    @SerializedName("chapter_id")
    val chapterId: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("lessons")
    val lessons: List<Lesson>
) : Serializable
