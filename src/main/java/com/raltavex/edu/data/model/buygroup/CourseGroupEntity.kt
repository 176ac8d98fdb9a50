/*
 * Models a Serializable course group offer, where @SerializedName maps start_time and end_time
 * onto startTIme and endTIme.
 */
package com.raltavex.edu.data.model.buygroup

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CourseGroupEntity(
        val id: Int,
        val number: Int,
        val price:String
,       val show: Int,
        val duration:Int,
        @SerializedName("start_time")
         val startTIme:String
        ,@SerializedName("end_time")
         val endTIme:String
): Serializable
