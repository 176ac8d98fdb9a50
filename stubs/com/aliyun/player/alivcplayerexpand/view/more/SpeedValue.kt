// Stand-in for the Aliyun player-expand module (com.aliyun.player.alivcplayerexpand), written from
// this app's callers: the playback speeds offered, each with its rate.
package com.aliyun.player.alivcplayerexpand.view.more

enum class SpeedValue(val speed: Float) {
    SPEED_0_75(0.75f),
    SPEED_1_00(1.0f),
    SPEED_1_25(1.25f),
    SPEED_1_50(1.5f),
    SPEED_1_75(1.75f),
    SPEED_2_00(2.0f)
}
