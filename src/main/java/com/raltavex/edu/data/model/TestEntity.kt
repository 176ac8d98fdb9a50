/*
 * Value holder for userId, id, title and completed, with generated equals, hashCode and copy.
 */
package com.raltavex.edu.data.model

data class TestEntity(
    val userId: Int,
    val id: Int,
    val title: String,
    val completed: Boolean
)
