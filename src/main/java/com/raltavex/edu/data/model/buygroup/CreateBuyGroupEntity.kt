/*
 * Uses snake_case property names, so name-based JSON mapping needs no annotations.
 */
package com.raltavex.edu.data.model.buygroup

data class CreateBuyGroupEntity(
        val id: Int,
        val course_id: String,
        val full: Int,
        val number:Int,
        val price:String
        ,val end_time:String

)
