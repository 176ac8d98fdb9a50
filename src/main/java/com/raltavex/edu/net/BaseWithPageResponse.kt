package com.raltavex.edu.net

import com.google.gson.annotations.SerializedName

/**
 * 分页数据
 */
data class BaseWithPageResponse<T>(
    @SerializedName("total")
    val total: Int,
    @SerializedName("page")
    val page: Int,
    @SerializedName("perpage")
    val perpage: Int,
    @SerializedName("total_num")
    val totalNum: Int,
    @SerializedName("data")
    val data: List<T>,
)
