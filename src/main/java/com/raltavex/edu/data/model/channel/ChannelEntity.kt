package com.raltavex.edu.data.model.channel

/**
 * 栏目 Entity
 */
data class ChannelEntity(
    val id: Int,
    val title: String
)
