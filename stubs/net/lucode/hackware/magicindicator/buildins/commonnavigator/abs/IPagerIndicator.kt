// Stand-in for MagicIndicator's IPagerIndicator
// (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs), written from this app's
// callers: the mark under the selected tab of a CommonNavigator (the implementation must be a View,
// laid over the row of tabs). It gets the tab positions and the pager's page events.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

interface IPagerIndicator {
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)

    fun onPageSelected(position: Int)

    fun onPageScrollStateChanged(state: Int)

    /** Positions of all tabs, in tab order, each time the tabs are laid out. */
    fun onPositionDataProvide(dataList: List<PositionData>)
}
