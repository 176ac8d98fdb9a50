// Stand-in for MagicIndicator's PositionData
// (net.lucode.hackware.magicindicator.buildins.commonnavigator.model), written from this app's
// callers: where one tab sits inside the CommonNavigator, in pixels relative to the row of tabs, for
// indicators to follow.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model

class PositionData(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int,
) {
    fun width(): Int = right - left

    fun horizontalCenter(): Int = left + width() / 2
}
