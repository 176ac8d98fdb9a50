/*
 * Route parameter with an integer channel id read from the JSON key id.
 */
package com.raltavex.edu.router

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChannelParam(@SerializedName("id") val channelId: Int) : RouteParam(), Serializable
