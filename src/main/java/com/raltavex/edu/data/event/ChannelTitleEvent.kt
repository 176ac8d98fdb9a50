package com.raltavex.edu.data.event

/**
 * Carries the loaded channel's title to ChannelActivity's toolbar.
 */
class ChannelTitleEvent(
    val title: String
)
