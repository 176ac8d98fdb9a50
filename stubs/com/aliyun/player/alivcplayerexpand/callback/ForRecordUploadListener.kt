// Stand-in for the Aliyun player-expand module (com.aliyun.player.alivcplayerexpand), written from
// this app's callers: playback events the app records watched spans from. Each gives the player
// state (AliyunVodPlayerView.STATE_*), the speed and the position in milliseconds.
package com.aliyun.player.alivcplayerexpand.callback

interface ForRecordUploadListener {
    fun onSeekStart(playerStatus: Int, speed: Float, currDuration: Long)

    fun onSeekEnd(playerStatus: Int, speed: Float, currDuration: Long)

    fun onSpeedChange(playerStatus: Int, speed: Float, currDuration: Long)

    fun onRenderingStart(playerStatus: Int, speed: Float, currDuration: Long)

    fun onComplete(playerStatus: Int, speed: Float, currDuration: Long)
}
