package com.raltavex.edu.data.model.order

/**
 * 发起拼团返回的实体类
 */
data class BuyGroupEntity(
    val id: Int,
    val course_id: String,
    val full: Int,//拼团人数
    val number: Int,//剩余人数
    val price: Int,
    val end_time: String
)
