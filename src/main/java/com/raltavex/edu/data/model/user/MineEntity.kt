/*
 * Holds two strings, contact and cooperate, as one plain value object.
 */
package com.raltavex.edu.data.model.user

data class MineEntity(
    val contact: String,
    val cooperate: String,
)
