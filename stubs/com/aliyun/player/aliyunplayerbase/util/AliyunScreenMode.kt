// Stand-in for the Aliyun player base module (com.aliyun.player.aliyunplayerbase), written from
// this app's callers: the two display modes of the player view.
package com.aliyun.player.aliyunplayerbase.util

enum class AliyunScreenMode {
    Small,
    Full
}
