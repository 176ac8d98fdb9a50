/*
 * Route parameter with a string course id from the JSON key course_id.
 */
package com.raltavex.edu.router

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CoursePageParam(@SerializedName("course_id") val courseId: String) : RouteParam(), Serializable
